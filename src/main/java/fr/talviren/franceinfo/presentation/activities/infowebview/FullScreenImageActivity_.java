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

import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.ViewFinder;

/**
 * Adds view binding, no title bar and main-thread overlay calls to FullScreenImageActivity.
 */
public final class FullScreenImageActivity_ extends FullScreenImageActivity
    implements ViewFinder, InjectionTarget {


    private final InjectionState lifecycleHelper = new InjectionState();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionState previousState = InjectionState.replace(lifecycleHelper);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousState);
        // Set after the state is restored, so views are bound through the setContentView overrides
        // below.
        setContentView(R.layout.activity_fullscreen_image);
    }

    private void injectServices(Bundle savedInstanceState) {
        InjectionState.register(this);
        // requestWindowFeature has to be called before any content is set, which is why it runs
        // here ahead of setContentView.
        this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant binds views again, so loadImage runs once for every content
        // change.
        lifecycleHelper.applyViews(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.applyViews(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.applyViews(this);
    }

    @Override
    public void bindViews(ViewFinder view) {
        dateView = (TextView) view.findViewById(R.id.txt_date);
        copyrightView = (TextView) view.findViewById(R.id.txt_copyright);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        imageView = (ImageView) view.findViewById(R.id.imgFullScreen);
        legendView = (TextView) view.findViewById(R.id.txt_legende);
        View layoutConteneur = view.findViewById(R.id.layoutConteneur);

        // The container may be missing from the layout; without it, tapping does not toggle the
        // overlay.
        if (layoutConteneur != null) {
            layoutConteneur.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    FullScreenImageActivity_.this.toggleOverlay();
                }
            });
        }

        // Loads the image only after all view fields are assigned, because loadImage uses them.
        loadImage();
    }

    @Override
    public void hideOverlay() {
        // Posting makes calls from the delayed task or a tap run in a later main-loop pass rather
        // than right away.
        mainHandler.post(new Runnable() {
            public void run() {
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
