package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;

import unnamed.AppUtils;

public class FullScreenImageActivity extends Activity {
    protected ProgressBar progressBar;
    protected ImageView imageView;
    protected TextView copyrightView;
    protected TextView legendView;
    protected TextView dateView;
    private String imageUrl;
    private String copyright;
    private String legend;
    private String publicationTime;
    private TalviRenApplication application;
    /**
     * Created on the thread that builds the activity, so hideOverlayTask runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    /**
     * Null until the first loadImage, which falls back to the portrait size string.
     */
    String imageSizeSuffix = null;
    /**
     * Tracks the overlay state for toggleOverlay; set by showOverlay and cleared by hideOverlay.
     */
    boolean overlayVisible = false;
    private Runnable hideOverlayTask = new Runnable() {
        @Override
        public void run() {
            hideOverlay();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be TalviRenApplication; the reference is kept
        // to get the image prefix in loadImage.
        application = (TalviRenApplication) getApplicationContext();
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, and loadImage then shows no overlay text and
        // loads no image.
        if (bundle != null) {
            imageUrl = bundle.getString(JavaScriptInterface.URL_IMAGE);
            copyright = bundle.getString(JavaScriptInterface.COPYRIGHT);
            legend = bundle.getString(JavaScriptInterface.IMAGE_LEGENDE);
            publicationTime = bundle.getString(JavaScriptInterface.PUBLICATION_TIME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending hide so the task does not touch the views after the activity is gone.
        handler.removeCallbacks(hideOverlayTask);
        super.onDestroy();
    }

    /**
     * Expects the view fields to be bound already, since it writes to the text views and the
     * progress bar.
     */
    void loadImage() {
        if (imageSizeSuffix == null) {
            imageSizeSuffix = getResources().getString(R.string.fullscreen_portrait_iphone4_2x);
        }
        // Text is filled before showOverlay so the overlay appears with its content.
        populateInfo();
        showOverlay();
        String p = application.getImagePrefix();
        if (imageUrl != null) {
            // Absolute http and https URLs are used as given; any other value is treated as a path
            // and gets the prefix and size suffix in front.
            if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
                imageUrl = imageUrl;
            } else {
                // For example a path "/a.jpg" becomes the prefix, then the size suffix, then
                // "/a.jpg", with no separator added between the three pieces.
                imageUrl = p + imageSizeSuffix + imageUrl;
            }
            ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // Each callback sets the progress bar, so it is visible only while a load is
                    // in flight; failure and cancel hide it the same way as success.
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });

        }
    }

    public void hideOverlay() {
        overlayVisible = false;
        legendView.setVisibility(View.INVISIBLE);
        copyrightView.setVisibility(View.INVISIBLE);
        dateView.setVisibility(View.INVISIBLE);
        // Cancels a pending auto-hide, so a stale timer cannot hide an overlay shown again later.
        handler.removeCallbacks(hideOverlayTask);
    }

    private void populateInfo() {
        // Null or empty values leave the view as it was, so only fields that carry text become
        // visible.
        if (copyright != null && !copyright.equals("")) {
            copyrightView.setVisibility(View.VISIBLE);
            copyrightView.setText(" " + copyright.trim() + " ");
        }
        if (legend != null && !legend.equals("")) {
            legendView.setVisibility(View.VISIBLE);
            // Clearing and then appending makes the TextView hold an Editable, which is what lets
            // the cast to Spannable below succeed.
            legendView.setText("");
            legendView.append(" " + legend.toUpperCase().trim() + " ");
            Spannable spannable = (Spannable) legendView.getText();
            int color = 0xFF9B9B9B;
            BackgroundColorSpan span = new BackgroundColorSpan(color);
            // The opaque ARGB background covers the whole legend, the added spaces included.
            spannable.setSpan(span, 0, spannable.length(), 0);

        }
        if (publicationTime != null && !publicationTime.isEmpty()) {
            // publicationTime must be a decimal whole number, since Long.parseLong throws
            // NumberFormatException on anything else and nothing here catches it.
            String date = AppUtils.formatDate(Long.parseLong(publicationTime), "EEEE dd MMMM yyyy");
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(date);
        }
    }

    protected void showOverlay() {
        overlayVisible = true;

        if (copyright != null && !copyright.equals("")) {
            copyrightView.setVisibility(View.VISIBLE);
        }
        if (legend != null && !legend.equals("")) {
            legendView.setVisibility(View.VISIBLE);
        }
        if (publicationTime != null && !publicationTime.isEmpty()) {
            dateView.setVisibility(View.VISIBLE);
        }

        // Each call schedules another hide 4000 ms later; hideOverlay clears every pending copy,
        // so after several shows the overlay hides 4 s after the earliest one.
        handler.postDelayed(hideOverlayTask, 4000);
    }

    protected void toggleOverlay() {
        // Decides from overlayVisible, not from the views' actual visibility.
        if (overlayVisible) {
            hideOverlay();
        } else {
            showOverlay();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only the suffix changes here; it affects the URL built by the next loadImage call,
            // and the image already shown is left as is.
            imageSizeSuffix = getResources().getString(R.string.thumbnail_large_2x);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageSizeSuffix = getResources().getString(R.string.fullscreen_portrait_iphone4_2x);
        }
    }

}
