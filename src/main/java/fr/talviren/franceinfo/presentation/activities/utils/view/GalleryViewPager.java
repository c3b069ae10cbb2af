/*
 * ViewPager that decides per touch event whether its parent may intercept the gesture and reports
 * touches to a GalleryInterface listener. Every event first calls onTouchDown; ACTION_UP calls
 * onTouchUp only when the gesture still counts as a tap. The listener must be set before the first
 * touch event arrives.
 */
package fr.talviren.franceinfo.presentation.activities.utils.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class GalleryViewPager extends ViewPager{

    int touchSlop = 30;
    private boolean dragging;
    private boolean scrolled;
    private float downX;
    private float downY;
    private float lastX;
    private boolean tapPending=false;
    private int moveCount=0;
    private GalleryInterface galleryInterface;



    public GalleryViewPager(Context context) {
        super(context);
        Log.i("Gallery View Pager","create");
        init();
    }

    public GalleryViewPager(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        Log.i("Gallery View Pager", "create");
        init();
    }

    private void init(){
    }

    public GalleryInterface getGalleryInterface() {
        return galleryInterface;
    }

    public void setGalleryInterface(GalleryInterface galleryInterface) {
        this.galleryInterface = galleryInterface;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        galleryInterface.onTouchDown();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                tapPending = true;
                // Parent interception is blocked from the start; later MOVE events release it case
                // by case.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX= ev.getX();
                downY= ev.getY();
                lastX= ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                Log.i("Gallery View Pager","touch event:ACTION_MOVE");
                // lastX is updated only in the first-page branch below, so on other pages d is the
                // total horizontal distance from the down point; down at x=100 and a move to x=91
                // gives d=9, which cancels the tap.
                float d = Math.abs(lastX - ev.getX());
                Log.i("lastX", "lastX " + lastX);
                Log.i("ev.getX()","ev.getX() " + ev.getX());
                Log.i("d","d " + d);
                if(d>8){
                    tapPending = false;
                }

                float dx = Math.abs(ev.getX()- downX);
                float dy = Math.abs(ev.getY()- downY);
                // With dx=10 and dy=40, dy exceeds both dx and the slop of 30, so the parent may
                // take the gesture as a vertical scroll.
                if(dy > dx && dy > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                if (getCurrentItem() == 0) {
                    // On the first page a rightward move is handed to the parent, but once a
                    // leftward move is seen, scrolled keeps the gesture in the pager until
                    // ACTION_UP.
                    if(lastX > ev.getX() || scrolled){
                        scrolled = true;
                        lastX= ev.getX();
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else{
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("Gallery View Pager","touch event:ACTION_UP");
                lastX= ev.getX();
                dragging=false;
                scrolled=false;
                if(tapPending){
                    galleryInterface.onTouchUp();
                }
                moveCount=0;
                tapPending = false;
                break;

        }

        // Returns true whatever super returns, so the pager keeps receiving the rest of every
        // gesture it sees.
        super.onTouchEvent(ev);
        return true;
    }

    public interface GalleryInterface{
        public void onTouchDown();
        public void onTouchUp();
    }

}
