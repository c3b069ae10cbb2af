package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;

import unnamed.SlideListener;

public class ImageSlideFragment extends Fragment
{
    protected TextView legendView;
    protected TextView copyrightView;
    protected TextView dateView;
    protected ProgressBar progressBar;
    protected ImageView fullScreenImage;
    protected ImageView leftArrow;
    protected ImageView rightArrow;
    View rootView;

    private String src = null;
    private String publicationTime = null;
    private String title;
    private String copyright;

    /**
     * Handler on the thread that built the fragment; it runs hideOverlayTask once the show delay
     * has passed.
     */
    private Handler handler = new Handler();
    private String place;
    private TalviRenApplication app;

    /**
     * Index of this slide. It is handed back to the host on navigation so the host can find the
     * neighbouring slide.
     */
    int position;
    /**
     * Records whether the overlay is shown, so toggleOverlay knows which way to switch.
     */
    boolean overlayVisible = false;

    private Runnable hideOverlayTask = new Runnable() {
        @Override
        public void run() {
            hideOverlay();
        }
    };
    String imageSize;
    private String orientation;

    // onCreateView
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_image_slide, container, false);

        Bundle data = getArguments();
        // With no arguments, every text field stays null, position stays 0, and the arrows keep
        // their layout visibility.
        if (data != null) {
            src = data.getString("SRC");
            publicationTime = data.getString("PUBLICATION_TIME");
            title = data.getString("TITLE");
            copyright = data.getString("COPYRIGHT");
            place = data.getString("PLACE");
            position = data.getInt("POSITION");
        }

        return rootView;
    }

    /**
     *  called once the views are injected: updates arrows, texts and loads the image.
     */
    void loadSlide() {
        // Needs the fragment to be attached to an activity; the application supplies the image URL
        // prefix used below.
        app = (TalviRenApplication)getActivity().getApplicationContext();

        // FIRST hides the left arrow, LAST hides the right one, MIDLE shows both, and any other
        // value leaves both as they are.
        if (place !=null){
            if (place.equals("FIRST")){
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
            }else if(place.equals("MIDLE")){
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }else if(place.equals("LAST")){
                rightArrow.setVisibility(View.INVISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }
        }

        // get orientation
        imageSize = getResources().getString(R.string.fullscreen_portrait_iphone4_2x);
        // An orientation other than LANDSCAPE or PORTRAIT, or a null one, keeps the portrait size
        // set just above.
        orientation = ((SlideListener)getActivity()).getOrientation();
        if (orientation != null) {
            if (orientation.equals("LANDSCAPE")) {
                imageSize = getResources().getString(R.string.thumbnail_large_2x);
            } else if (orientation.equals("PORTRAIT")) {
                imageSize = getResources().getString(R.string.fullscreen_portrait_iphone4_2x);
            }
        }
        // Keeps the literal text null out of the path built below.
        if (imageSize == null) {
            imageSize = "";
        }

        // remount texts
        bindTexts();

        // Shows the arrows and texts now and schedules them to hide after 4000 ms.
        showOverlay();

        // set image view content
        String prefix = app.getImagePrefix() ;
        String fullPath = null;
        if (src != null) {
            // Example: a prefix "p/", a size "s" and a src "a.jpg" give "p/s/a.jpg". A null src
            // gives a null path; absolute http and https URLs are used as given.
            if (src.startsWith("http://") || src.startsWith("https://")) {
                fullPath = src;
            } else {
                fullPath = prefix + imageSize + "/" + src;
            }
        }

        // A null fullPath is passed to ImageLoader as it is.
        ImageLoader.getInstance().displayImage(fullPath, fullScreenImage);
        
    }

    public void bindTexts() {
        if (copyright != null && ! copyright.equals("")) {
            copyrightView.setVisibility(View.VISIBLE);
            copyrightView.setText(" "+copyright.trim()+" ");
        }
        // A title of a single space is skipped here. Otherwise the title is upper-cased, trimmed
        // and padded: " Paris " becomes " PARIS ".
        if (title != null && ! title.equals("") && ! title.equals(" ")) {
            legendView.setVisibility(View.VISIBLE);

            legendView.setText("");
            legendView.append(" "+title.toUpperCase().trim()+" ");

            // append switches the TextView to an editable buffer, which allows the cast to
            // Spannable. The grey background span then covers the whole title, padding spaces
            // included.
            Spannable spannable = (Spannable) legendView.getText();
            int length = spannable.length();
            BackgroundColorSpan span = new BackgroundColorSpan(0xFF9B9B9B);
            spannable.setSpan(span, 0, length, 0);
        }
        if (publicationTime != null && ! publicationTime.equals("")) {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(publicationTime);
        }
    }

    

    /**
     * Sets the flag, shows the arrows for this slide's place and each text that is present, then
     * schedules the hide.
     */
    protected void showOverlay() {
        overlayVisible = true;
        //update arrows
        if (place !=null) {
            if (place.equals("FIRST")) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
            } else if (place.equals("MIDLE")) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            } else if (place.equals("LAST")) {
                rightArrow.setVisibility(View.INVISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }
        }

        if (copyright != null && ! copyright.equals("")) {
            copyrightView.setVisibility(View.VISIBLE);
        }

        if (title != null && ! title.equals("")) {
            legendView.setVisibility(View.VISIBLE);
        }

        if (publicationTime != null && ! publicationTime.equals(""))
            dateView.setVisibility(View.VISIBLE);

        // Each call posts another hide task; hideOverlay removes all pending posts of this task at
        // once.
        handler.postDelayed(hideOverlayTask, 4000);
    }

    public void hideOverlay() {
        overlayVisible = false;
        rightArrow.setVisibility(View.INVISIBLE);
        leftArrow.setVisibility(View.INVISIBLE);
        
        legendView.setVisibility(View.INVISIBLE);
        copyrightView.setVisibility(View.INVISIBLE);
        dateView.setVisibility(View.INVISIBLE);
        
        // Removing pending hides means a later showOverlay starts a fresh 4000 ms timer instead of
        // being cut short by an old one.
        handler.removeCallbacks(hideOverlayTask);
    }

    protected void toggleOverlay() {
        if (overlayVisible)
            hideOverlay();
        else
            showOverlay();
    }

    /**
     * The host receives this slide's position and decides which slide comes before it.
     */
    protected void goPrevious() {
        ((SlideListener)getActivity()).goPrevious(position);
    }

    protected void goNext() {
        ((SlideListener)getActivity()).goNext(position);
    }

}
