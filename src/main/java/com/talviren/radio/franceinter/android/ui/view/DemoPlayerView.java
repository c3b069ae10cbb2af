/*
 * Shows a collapsed player card that pops up briefly and then disappears. bounce fills the card
 * from a PlayerMetadata through syncPlayerMetadata, makes the view visible and starts a 200 ms
 * rise. TranslationAnimationListener then chains a 500 ms bounce back down, and
 * BounceAnimationListener hides the whole view with GONE when that ends. Both listeners hold the
 * view through a weak reference and act only while it is still attached to a window.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.cylarex.easyanimatedvectordrawable.EasyAnimatedVectorDrawable;
import com.talviren.player.playback.Playback;
import com.talviren.progresscirclebutton.ProgressCircleButton;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata;
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DemoPlayerView extends RelativeLayout {

    @Inject public Picasso picasso;

    private View collapsedDemoPlayerView;
    private ImageView collapsedCoverImageView;
    private TextView collapsedTitleTextView;
    private TextView collapsedDescriptionTextView;
    private ProgressCircleButton collapsedPlayPauseButton;
    private ProgressBar collapsedProgressBar;

    public DemoPlayerView(Context context) {
        super(context);
        init();
    }

    public DemoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DemoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this once. The cast requires the application object to be an
     * InterApplication, or a ClassCastException is thrown. Injection runs first so picasso is set
     * before bounce can load a cover.
     */
    private void init() {
        ((InterApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);

        inflate(getContext(), R.layout.view_demo_player, this);
        findViews(this);
        // INVISIBLE rather than GONE keeps the view laid out.
        setVisibility(View.INVISIBLE);
    }

    private void findViews(View view) {
        collapsedDemoPlayerView = findViewById(R.id.demo_player_collapsed);
        collapsedCoverImageView = view.findViewById(R.id.demo_player_collapsed_cover);
        collapsedTitleTextView = view.findViewById(R.id.demo_player_collapsed_title);
        collapsedPlayPauseButton = view.findViewById(R.id.demo_player_collapsed_play_pause_progress_image_view);
        collapsedDescriptionTextView = view.findViewById(R.id.demo_player_collapsed_description);
        collapsedProgressBar = view.findViewById(R.id.demo_player_collapsed_progress_bar);
    }

    /**
     * Binding comes before the view is made visible. A null metadata leaves whatever the card last
     * showed.
     */
    public void bounce(PlayerMetadata currentPlayerMetadata) {
        syncPlayerMetadata(currentPlayerMetadata);
        setVisibility(View.VISIBLE);

        // The offsets below are relative to the card's own position, so starting from 0 shifts
        // the card by the 40 dp rise only.
        final int originalY = 0;
        // This is 40 dp in pixels for the current screen, truncated by the cast: a density of 2.0
        // gives 80 px, and 1.5 gives 60.
        final int translation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, getContext().getResources().getDisplayMetrics());

        Animation animation;
        // Moves the inner card from its own position to translation pixels above it, e.g. from 0
        // to -80 px, decelerating over 200 ms. As a view animation it does not change the card's
        // layout position.
        animation= new TranslateAnimation(0, 0, originalY, originalY - translation);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new TranslationAnimationListener(this, originalY, translation));
        collapsedDemoPlayerView.startAnimation(animation);
    }

    private void syncPlayerMetadata(PlayerMetadata metadata) {
        if (metadata == null) {
            return;
        }

        // Set to the bar's own maximum, so it shows full whatever range the layout defines.
        collapsedProgressBar.setProgress(collapsedProgressBar.getMax());

        // Live media gets a STOP icon and anything else gets PAUSE, both tinted with the same red
        // colour.
        if (Playback.CheckType.isLive(metadata.getMediaType())) {
            collapsedPlayPauseButton.setImageType(EasyAnimatedVectorDrawable.Type.STOP, ContextCompat.getColor(getContext(), R.color.redFranceInter));
        } else {
            collapsedPlayPauseButton.setImageType(EasyAnimatedVectorDrawable.Type.PAUSE, ContextCompat.getColor(getContext(), R.color.redFranceInter));
        }

        // Load cover image, or the placeholder when there is no cover
        final PlaceHolderResIds placeHolderResIds = metadata.getDiffusionPlaceHolderResIds();

        final String coverUrl = ImageUrlTools.getImageUrl(getContext(), metadata.getDiffusionBannerImageId(), ImageUrlTools.Preset.PLAYER_COLLAPSED_COVER);
        if (!TextUtils.isEmpty(coverUrl)) {
            picasso.load(coverUrl)
                            .placeholder(placeHolderResIds.squareSmallResId)
                            .into(collapsedCoverImageView);
        } else {
            // With no URL the placeholder resource itself is loaded, so a cover from an earlier
            // call does not stay on screen.
            picasso.load(placeHolderResIds.squareSmallResId)
                    .into(collapsedCoverImageView);
        }

        final String title = metadata.getTitle();
        // A null or empty title hides the view with GONE. A whitespace-only title passes this
        // check and shows as empty text after trim.
        if (!TextUtils.isEmpty(title)) {
            collapsedTitleTextView.setText(title.trim());
            collapsedTitleTextView.setVisibility(View.VISIBLE);
        } else {
            collapsedTitleTextView.setVisibility(View.GONE);
        }

        final String description = metadata.getSubTitle();
        // The subtitle follows the same rule as the title.
        if (!TextUtils.isEmpty(description)) {
            collapsedDescriptionTextView.setText(description.trim());
            collapsedDescriptionTextView.setVisibility(View.VISIBLE);
        } else {
            collapsedDescriptionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Last stage: hides the whole view when the bounce ends. The weak reference keeps this
     * listener from holding the view in memory while the animation runs.
     */
    private static class BounceAnimationListener implements Animation.AnimationListener {
        private final WeakReference<DemoPlayerView> refDemoPlayerView;

        public BounceAnimationListener(DemoPlayerView demoPlayerView) {
            refDemoPlayerView = new WeakReference<>(demoPlayerView);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Does nothing if the view was already collected or has left the window.
            if (refDemoPlayerView.get() != null && ViewCompat.isAttachedToWindow(refDemoPlayerView.get())) {
                refDemoPlayerView.get().setVisibility(GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Nothing
        }
    }

    /**
     * Middle stage: when the 200 ms rise ends, starts the bounce on the same card. top and height
     * carry the start offset and the rise in pixels from bounce.
     */
    private static class TranslationAnimationListener implements Animation.AnimationListener {
        private final WeakReference<DemoPlayerView> refDemoPlayerView;

        private final int top;
        private final int height;

        public TranslationAnimationListener(DemoPlayerView demoPlayerView, int top, int height) {
            refDemoPlayerView = new WeakReference<>(demoPlayerView);

            this.top = top;
            this.height = height;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Do nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (refDemoPlayerView.get() != null && ViewCompat.isAttachedToWindow(refDemoPlayerView.get())) {
                Animation translateAnimation;
                // Runs from top - height back to top, e.g. from -80 to 0 px, so the card falls
                // from where the rise stopped to its rest position, bouncing for 500 ms.
                translateAnimation = new TranslateAnimation(0, 0, top - height, top);
                translateAnimation.setDuration(500);
                translateAnimation.setInterpolator(new BounceInterpolator());
                translateAnimation.setAnimationListener(new BounceAnimationListener(refDemoPlayerView.get()));
                refDemoPlayerView.get().collapsedDemoPlayerView.startAnimation(translateAnimation);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Do nothing
        }
    }

}
