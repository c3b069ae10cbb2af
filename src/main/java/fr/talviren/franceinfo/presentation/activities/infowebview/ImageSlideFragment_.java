/*
 * Gives ImageSlideFragment its views and click handlers once the fragment's view exists. onCreate
 * registers this instance with its own notifier, and onCreateView keeps the inflated root.
 * onViewCreated then fires the notifier, so onViewChanged looks up each view in that root,
 * attaches the arrow and container click listeners, and calls loadSlide. showOverlay and
 * hideOverlay are sent through a main-looper handler, so the parent's view changes run on the UI
 * thread.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class ImageSlideFragment_
    extends ImageSlideFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The instance of the notifier.
     *
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root returned by onCreateView. All view lookups go through it, and it is cleared in
     * onDestroyView.
     */
    private View createdView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make this instance's notifier the current one while injecting, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Before onCreateView and after onDestroyView there is no root, so every lookup returns
        // null.
        if (createdView!= null) {
            return this.createdView.findViewById(viewId);
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.createdView = super.onCreateView(inflater, container, savedInstanceState);
        return this.createdView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference frees the destroyed view tree and makes later lookups return
        // null.
        this.createdView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after the view exists, so onViewChanged always has a non-null
        // root to search.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.progressBar = hasViews.internalFindViewById(R.id.progressbar);
        this.fullScreenImage = hasViews.internalFindViewById(R.id.imgFullScreen);
        this.leftArrow = hasViews.internalFindViewById(R.id.imgFlecheG);
        this.rightArrow = hasViews.internalFindViewById(R.id.imgFlecheD);
        this.legendView = hasViews.internalFindViewById(R.id.txt_legende);
        this.copyrightView = hasViews.internalFindViewById(R.id.txt_copyright);
        this.dateView = hasViews.internalFindViewById(R.id.txt_date);


        {
            View view = hasViews.internalFindViewById(R.id.layoutFlecheG);
            // If the layout lacks this view, no listener is attached and no error is raised.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        ImageSlideFragment_.this.goPrevious();
                    }

                });
            }
        }
        {
            // A tap anywhere in the container shows or hides the overlay.
            View view = hasViews.internalFindViewById(R.id.layoutConteneur);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        ImageSlideFragment_.this.toggleOverlay();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.layoutFlecheD);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        ImageSlideFragment_.this.goNext();
                    }

                });
            }
        }

        // loadSlide runs last, because it writes to the arrow and text fields set just above.
        loadSlide();
    }

    public void hideOverlay() {
        // The call is posted even when made from the main thread, so it runs later. The parent's
        // delayed hideOverlayTask also passes through here.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ImageSlideFragment_.super.hideOverlay();
            }
        });
    }

    public void showOverlay() {
        // loadSlide's call lands here, so the overlay appears and the 4000 ms hide timer starts
        // only when this post runs.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                ImageSlideFragment_.super.showOverlay();
            }
        });
    }

}
