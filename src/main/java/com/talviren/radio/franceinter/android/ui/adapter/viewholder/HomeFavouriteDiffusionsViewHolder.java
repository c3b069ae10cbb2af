/*
 * Binds one favourite diffusion card in the home carousel: title, start date, duration, a
 * placeholder, a cover loaded with Picasso, and a play control. The diffusion is stored as the tag
 * of the root view and of the play control, and HomeFavouriteDiffusionsAdapter's listeners read it
 * from there when tapped. The cover stays invisible with the placeholder shown until
 * OtherDiffusionCoverCallback reports a successful load. The play control is shown only when audio
 * on demand is available at server time, which is worked out from the clock delta passed in.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils;
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils;
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools;
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class HomeFavouriteDiffusionsViewHolder extends RecyclerView.ViewHolder {

    /**
     * root and dynamicProgressCircleButtonView are public so the adapter can attach its click
     * listeners once per holder.
     */
    public final View root;
    public final View playButton;
    public final DynamicProgressCircleButtonView dynamicProgressCircleButtonView;
    private final TextView titleTextView;
    private final TextView dateTextView;
    private final TextView durationTextView;
    private final ImageView placeHolderImageView;
    private final ImageView placeHolderAnimatorImageView;
    private final ImageView coverImageView;

    public HomeFavouriteDiffusionsViewHolder(final View itemView) {
        super(itemView);
        this.root = itemView.findViewById(R.id.other_diffusion_content);
        this.playButton = itemView.findViewById(R.id.other_diffusion_play_stop_layout);
        this.coverImageView = itemView.findViewById(R.id.other_diffusion_cover);
        this.placeHolderImageView = itemView.findViewById(R.id.other_diffusion_placeholder);
        this.placeHolderAnimatorImageView = itemView.findViewById(R.id.other_diffusion_animator_placeholder);
        this.dateTextView = itemView.findViewById(R.id.other_diffusion_date);
        this.durationTextView = itemView.findViewById(R.id.other_diffusion_duration);
        this.titleTextView = itemView.findViewById(R.id.other_diffusion_title);
        this.dynamicProgressCircleButtonView = itemView.findViewById(R.id.card_actuality_diffusion_play_stop_button);
    }

    public void bindView(final DiffusionDto diffusion, final Picasso picasso, final long serverClockDeltaMillis) {
        // Tags are set again on every bind, so a recycled holder reports the diffusion it
        // currently shows, not an earlier one.
        dynamicProgressCircleButtonView.setTag(diffusion);
        dynamicProgressCircleButtonView.setDiffusion(diffusion);
        root.setTag(diffusion);

        placeHolderAnimatorImageView.setVisibility(View.VISIBLE);
        // Hidden again on each bind so a recycled holder does not show the previous row's cover
        // while the new one loads.
        coverImageView.setVisibility(View.INVISIBLE);

        titleTextView.setText(diffusion.getTitle());

        if (diffusion.getStartTime() != null && diffusion.getStartTime() > 0) {
            dateTextView.setVisibility(View.VISIBLE);
            // Start time is in seconds and is converted to milliseconds before formatting; for
            // example 1,700,000,000 becomes 1,700,000,000,000.
            String diffusionTimeLabel = TimeFormatUtils.getDiffusionTimeLabel(diffusion.getStartTime() * DateUtils.SECOND_IN_MILLIS, dateTextView.getContext());
            dateTextView.setText(diffusionTimeLabel);
        } else {
            dateTextView.setVisibility(View.GONE);
        }

        if (diffusion.getShow() != null && !TextUtils.isEmpty(diffusion.getShow().getId())) {
            // The placeholder is picked from the show id when there is one, otherwise at random.
            this.placeHolderAnimatorImageView.setImageResource(PlaceHolderResIds.withId(diffusion.getShow().getId()).rectSmallResId);
        } else {
            this.placeHolderAnimatorImageView.setImageResource(PlaceHolderResIds.getRandom().rectSmallResId);
        }

        // The diffusion's own image id is preferred, falling back to its banner image id when the
        // image id is empty.
        String coverUrl = ImageUrlTools.getImageUrl(coverImageView.getContext(), !TextUtils.isEmpty(diffusion.getImageId()) ? diffusion.getImageId() : diffusion.getBannerImageId(), ImageUrlTools.Preset.DIFFUSION_OTHER_COVER);
        String showCoverUrl = ImageUrlTools.getImageUrl(coverImageView.getContext(), diffusion.getShow() != null ? diffusion.getShow().getImageId() : null, ImageUrlTools.Preset.DIFFUSION_OTHER_SHOW_COVER);

        // Cancels any load still pending for this ImageView, so a slow load from the row's earlier
        // binding cannot finish over the new one.
        picasso.cancelRequest(coverImageView);
        // Episodes use their own cover and fall back to the show cover; other diffusions use only
        // the show cover. When no URL is available nothing is loaded and the cover stays
        // invisible.
        if (diffusion.isEpisode()) {
            if (coverUrl != null) {
                picasso.load(coverUrl)
                        .into(coverImageView, new OtherDiffusionCoverCallback(coverImageView, false));
            } else if (showCoverUrl != null) {
                picasso.load(showCoverUrl)
                        .into(coverImageView, new OtherDiffusionCoverCallback(coverImageView, true));
            }
        } else {
            if (showCoverUrl != null) {
                picasso.load(showCoverUrl)
                        .into(coverImageView, new OtherDiffusionCoverCallback(coverImageView, true));
            }
        }

        // Availability is checked at local time corrected by serverClockDeltaMillis, not at raw
        // device time.
        if (DiffusionUtils.isAodAvailable(diffusion, ServerClockUtils.getServerSyncTimeMillis(serverClockDeltaMillis))) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }

        // Zero or negative durations hide the label.
        if (diffusion.getDuration() > 0) {
            final String formattedDuration = TimeFormatUtils.getDiffusionDurationTimeLabel(diffusion.getDuration(), durationTextView.getContext(), R.string.diffusion_cell_duration_with_space);
            durationTextView.setText(formattedDuration);
            durationTextView.setVisibility(View.VISIBLE);
        } else {
            durationTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Reveals the cover on success and keeps it hidden on error. The flag picks the scale type: a
     * show cover is fitted whole inside the view, while a diffusion's own cover is cropped to fill
     * it. The ImageView is held through a WeakReference, so a pending load does not keep the view
     * alive, and both callbacks return early once it has been collected.
     */
    private class OtherDiffusionCoverCallback implements Callback {

        private final boolean isLoadingShowCover;
        private final WeakReference<ImageView> coverImageViewRef;

        OtherDiffusionCoverCallback(final ImageView coverImageView, final boolean isLoadingShowCover) {
            this.coverImageViewRef = new WeakReference<>(coverImageView);
            this.isLoadingShowCover = isLoadingShowCover;
        }

        @Override
        public void onSuccess() {
            final ImageView coverImageView = coverImageViewRef.get();
            if (coverImageView == null) {
                return;
            }
            coverImageView.setScaleType(isLoadingShowCover ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            coverImageView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(final Exception e) {
            final ImageView coverImageView = coverImageViewRef.get();
            if (coverImageView == null) {
                return;
            }
            coverImageView.setVisibility(View.INVISIBLE);
        }

    }
}
