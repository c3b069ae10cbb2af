/*
 * Binds the full-screen image activity to its layout: onCreate requests a window without title,
 * registers for view changes and then sets the layout, and each setContentView variant triggers
 * onViewChanged. onViewChanged looks up the overlay, progress and image views, makes a tap on the
 * container toggle the overlay and then starts loadImage. hideOverlay and showOverlay are moved
 * onto the main looper, so the delayed hide task and any caller thread change views there.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;

public final class FullScreenImageActivity_ extends FullScreenImageActivity
    implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Explicitly on the main looper, so posted overlay changes run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored, so views are bound through the setContentView overrides
        // below.
        setContentView(R.layout.activity_fullscreen_image);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on onViewChangedNotifier_, which onCreate made current just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before any setContentView, as Android rejects window feature requests once
        // content is set; init_ runs ahead of super.onCreate for that reason.
        this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is in place, so onViewChanged finds the views; the two
        // overloads below do the same.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dateView = hasViews.internalFindViewById(R.id.txt_date);
        copyrightView = hasViews.internalFindViewById(R.id.txt_copyright);
        progressBar = hasViews.internalFindViewById(R.id.progressbar);
        imageView = hasViews.internalFindViewById(R.id.imgFullScreen);
        legendView = hasViews.internalFindViewById(R.id.txt_legende);
        // Kept local since it is only needed to attach the tap handler.
        View layoutConteneur = hasViews.internalFindViewById(R.id.layoutConteneur);

        if (layoutConteneur != null) {
            layoutConteneur.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    FullScreenImageActivity_.this.toggleOverlay();
                }
            });
        }

        // Called last so loadImage and its overlay calls find every field bound; it runs again on
        // each later setContentView.
        loadImage();
    }

    @Override
    public void hideOverlay() {
        mainHandler.post(new Runnable() {
            public void run() {
                // The parent method runs on a later main-loop turn, so overlayVisible only changes
                // after this call has returned.
                FullScreenImageActivity_.super.hideOverlay();
            }
        });
    }

    @Override
    public void showOverlay() {
        mainHandler.post(new Runnable() {
            public void run() {
                FullScreenImageActivity_.super.showOverlay();
            }
        });
    }
}
