/*
 * Play/pause control for one diffusion that redraws itself from player events. It keeps the last
 * playback state, player metadata, media controller and panel-expanded flag from sticky
 * main-thread EventBus events, plus the diffusion given to setDiffusion. Every change funnels into
 * updatePlayerStatus, which picks the icon, loader, colours and progress ring. The view registers
 * on attach and unregisters on detach. Because the events are sticky, the latest of each is
 * delivered on registration, so a reattached view catches up at once. Clicks pause or resume the
 * player through the media controller, or fall back to the play listener.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talviren.progresscirclebutton.ProgressButton;
import com.talviren.progresscirclebutton.easyanimatedvectordrawable.EasyAnimatedVectorDrawable;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.common.PlayerExpandedChangeEvent;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.history.event.DiffusionHistoryUpdatedEvent;
import com.talviren.radio.franceinter.android.domain.history.model.DiffusionHistoryDto;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMediaControllerOnReadyEvent;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMetadataChangedEvent;
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent;
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;
import com.talviren.radio.franceinter.android.ui.utils.AccessibilityUtils;
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicProgressCircleButtonView extends Hilt_DynamicProgressCircleButtonView implements ProgressButton.OnClickListener {

    @Inject
    public EventBus eventBus;

    /**
     * -1 until a playback state event arrives; afterwards a PlaybackStateCompat state constant.
     */
    private int lastState = -1;
    /**
     * While true, updatePlayerStatus leaves the button as it is.
     */
    private boolean isPlayerPanelExpanded = false;

    private MediaControllerCompat mediaController;

    private @Nullable View.OnClickListener playClickListener;

    private @Nullable DiffusionDto diffusion;
    private @Nullable PlayerMetadata currentPlayerMetadata;

    public DynamicProgressCircleButtonView(final Context context) {
        this(context, null);
        init(context);
    }

    public DynamicProgressCircleButtonView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public DynamicProgressCircleButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        setOnClickListener(this);
    }

    /**
     * True only when this diffusion is the one in the player metadata and the state is buffering
     * or playing; empty ids never match.
     */
    private boolean isCurrentDiffusionPlaying() {
        return diffusion != null && !TextUtils.isEmpty(diffusion.getId()) && lastState != -1 &&
                currentPlayerMetadata != null && !TextUtils.isEmpty(currentPlayerMetadata.getDiffusionId()) &&
                diffusion.getId().equals(currentPlayerMetadata.getDiffusionId()) &&
                (lastState == PlaybackStateCompat.STATE_BUFFERING || lastState == PlaybackStateCompat.STATE_PLAYING);
    }

    /**
     * The same id match without regard to playback state, so a paused or stopped selected
     * diffusion also counts.
     */
    private boolean isCurrentMediaSelectedDiffusion() {
        return diffusion != null && !TextUtils.isEmpty(diffusion.getId()) &&
                currentPlayerMetadata != null && !TextUtils.isEmpty(currentPlayerMetadata.getDiffusionId()) &&
                diffusion.getId().equals(currentPlayerMetadata.getDiffusionId());
    }

    private void setRedTheme() {
        setBackgroundColorWithoutProgress(ContextCompat.getColor(getContext(), R.color.redFranceInter));
        setBackgroundColorWithProgress(ContextCompat.getColor(getContext(), R.color.redFranceInter));
        setImageTintColorWithoutProgress(ContextCompat.getColor(getContext(), R.color.white));
        setImageTintColorWithProgress(ContextCompat.getColor(getContext(), R.color.white));
        // The solid red look has no progress ring.
        setProgressEnabled(false);
    }

    private void showPlayerLoader(boolean isLoading) {
        if (isLoading) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    private void showPlayerPauseButton() {
        setRedTheme();
        setImageType(TYPE_PAUSE);
    }

    /**
     * Shows the progress ring only when the diffusion's history is started and both its duration
     * and its position are above zero. Otherwise, or without a diffusion, the solid red look is
     * used.
     */
    private void showPlayerPlayButton() {
        setImageType(TYPE_PLAY);
        if (diffusion == null) {
            setRedTheme();
        } else {
            DiffusionHistoryDto diffusionHistory = diffusion.getDiffusionHistory();
            if (diffusionHistory == null || !diffusionHistory.isStarted() || diffusionHistory.getDuration() <= 0.0F || diffusionHistory.getCurrentPosition() <= 0.0F) {
                setRedTheme();
            } else {
                setProgressEnabled(true);

                setProgressBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                setProgressColor(ContextCompat.getColor(getContext(), R.color.redFranceInter));

                setImageTintColorWithoutProgress(ContextCompat.getColor(getContext(), R.color.redFranceInter));
                setImageTintColorWithProgress(ContextCompat.getColor(getContext(), R.color.redFranceInter));

                setBackgroundColorWithoutProgress(ContextCompat.getColor(getContext(), R.color.white));
                setBackgroundColorWithProgress(ContextCompat.getColor(getContext(), R.color.white));

                // Example: a duration of 1800 and a position of 600 fill a third of the ring. Once
                // the history is listened, progress equals the duration and the ring is full. Both
                // values are truncated to int.
                setProgressMax((int) diffusionHistory.getDuration());
                setProgress((int) (diffusionHistory.isListened() ? diffusionHistory.getDuration() : diffusionHistory.getCurrentPosition()));
            }

        }
    }

    private void showPlayerStopButton() {
        setRedTheme();
        setImageType(TYPE_STOP);
    }

    private void updatePlayerStatus() {
        // A skipped refresh happens later, when a PlayerExpandedChangeEvent sets the flag back to
        // false.
        if(isPlayerPanelExpanded) {
            return;
        }
        // A missing diffusion, id, playback state or metadata all fall back to the play button.
        if (diffusion == null || TextUtils.isEmpty(diffusion.getId()) || lastState == -1 ||
                currentPlayerMetadata == null || TextUtils.isEmpty(currentPlayerMetadata.getDiffusionId())) {

            showPlayerPlayButton();

        } else {
            if (diffusion.getId().equals(currentPlayerMetadata.getDiffusionId())) {

                // While playing or loading, live media shows a stop icon and other media a pause
                // icon. Buffering and connecting also start the loader, and any other state, such
                // as paused, stopped or none, shows play.
                switch (lastState) {
                    case PlaybackStateCompat.STATE_PLAYING:
                        showPlayerLoader(false);
                        if (PlaylistUtils.isLive(currentPlayerMetadata.getMediaType())) {
                            showPlayerStopButton();
                        } else {
                            setContentDescription(AccessibilityUtils.createAodPauseContentDescription(getContext(), diffusion));
                            showPlayerPauseButton();
                        }
                        break;
                    case PlaybackStateCompat.STATE_BUFFERING:
                    case PlaybackStateCompat.STATE_CONNECTING:
                        showPlayerLoader(true);
                        if (PlaylistUtils.isLive(currentPlayerMetadata.getMediaType())) {
                            showPlayerStopButton();
                        } else {
                            showPlayerPauseButton();
                            setContentDescription(AccessibilityUtils.createAodPauseContentDescription(getContext(), diffusion));
                        }
                        break;
                    default:
                        showPlayerLoader(false);
                        showPlayerPlayButton();
                        setContentDescription(AccessibilityUtils.createAodPlayContentDescription(getContext(), diffusion));
                        break;
                }
            } else {
                // Another diffusion is loaded in the player, so this button offers play.
                showPlayerLoader(false);
                showPlayerPlayButton();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            eventBus.register(this);
        }
    }

    @Override
    public void onClick(ProgressButton<?> button, Enum<EasyAnimatedVectorDrawable.Type> buttonState) {
        // If this diffusion is playing but no controller has arrived yet, the click does nothing;
        // the play listener is not used in that case.
        if (isCurrentDiffusionPlaying()) {
            if (mediaController != null) {
                mediaController.getTransportControls().pause();
            }
        } else if (!isCurrentDiffusionPlaying() && isCurrentMediaSelectedDiffusion() && mediaController != null) {
            mediaController.getTransportControls().play();
        } else if (playClickListener != null) {
            playClickListener.onClick(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // Unregistering before the superclass detach stops event delivery first.
            eventBus.unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerExpandedChangeEvent event) {
        isPlayerPanelExpanded = event.isExpanded();
        updatePlayerStatus();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DiffusionHistoryUpdatedEvent event) {
        // Histories for other diffusions are ignored. A match is written onto the held
        // DiffusionDto, and then the ring is redrawn.
        if (diffusion != null && !TextUtils.isEmpty(diffusion.getId()) &&
                diffusion.getId().equals(event.getDiffusionHistory().getDiffusionId())) {
            diffusion.setDiffusionHistory(event.getDiffusionHistory());
            updatePlayerStatus();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerMediaControllerOnReadyEvent event) {
        // Only stored for clicks; no redraw follows, since the icon does not depend on it.
        this.mediaController = event.getMediaController();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerMetadataChangedEvent event) {
        // A null metadata event is ignored, which keeps the previous metadata.
        if (event.getPlayerMetadata() != null) {
            currentPlayerMetadata = event.getPlayerMetadata();
            updatePlayerStatus();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerPlaybackStateChangedEvent event) {
        lastState = event.getPlaybackState();
        updatePlayerStatus();
    }

    public void setDiffusion(DiffusionDto diffusion) {
        this.diffusion = diffusion;
        // The play description is set first; updatePlayerStatus may replace it with the pause
        // description when this diffusion is playing.
        setContentDescription(AccessibilityUtils.createAodPlayContentDescription(getContext(), diffusion));
        updatePlayerStatus();
    }

    public void setOnPlayClickListener(View.OnClickListener listener) {
        this.playClickListener = listener;
    }
}
