/*
 * Builds a favourites card for one diffusion, with a date that includes the year, a title, a
 * duration and an optional play button. The three-argument constructor inflates the layout; init
 * then sets card margins, elevation and click state and finds the children. populate binds a
 * DiffusionDto and stores it as the card's tag for the click listeners.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils;
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils;

public class FavouriteDiffusionItemView extends ConstraintLayout {

    private TextView dateTextView;
    private TextView titleTextView;
    private TextView durationTextView;
    private DynamicProgressCircleButtonView dynamicProgressCircleButtonView;

    public FavouriteDiffusionItemView(Context context) {
        this(context, null);
    }

    public FavouriteDiffusionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavouriteDiffusionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.item_view_diffusion_favourite, this);
        init();
    }

    private void init() {
        // Layout
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        final int verticalMargin = 0;
        final int horizontalMargin = (int) getResources().getDimension(R.dimen.common_card_padding);
        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        setLayoutParams(layoutParams);
        // getDimension returns pixels as a float and the cast truncates it, e.g. 4.5 px becomes 4.
        final int elevationValueInDp = (int) getResources().getDimension(R.dimen.common_card_elevation);
        setElevation(elevationValueInDp);
        setClickable(true);
        setBackgroundColor(-1);

        // Find views
        dateTextView = findViewById(R.id.diffusion_date);
        titleTextView = findViewById(R.id.diffusion_title);
        durationTextView = findViewById(R.id.diffusion_duration);
        dynamicProgressCircleButtonView = findViewById(R.id.diffusion_play_button);
    }

    public void populate(DiffusionDto diffusionDto, boolean animatePlayButton) {
        // animatePlayButton only decides whether the play button shows. The duration label
        // visibility set in either branch is overwritten by the duration check below.
        if (animatePlayButton) {
            dynamicProgressCircleButtonView.setTag(diffusionDto);
            dynamicProgressCircleButtonView.setDiffusion(diffusionDto);
            dynamicProgressCircleButtonView.setVisibility(VISIBLE);
            durationTextView.setVisibility(VISIBLE);
        } else {
            dynamicProgressCircleButtonView.setVisibility(GONE);
            durationTextView.setVisibility(GONE);
        }

        // Durations of zero or less hide the label with GONE; others show the formatted
        // diffusion_cell_duration text.
        if (diffusionDto.getDuration() > 0) {
            final String durationLabel = TimeFormatUtils.getDiffusionDurationTimeLabel(
                    diffusionDto.getDuration(),
                    getContext(),
                    R.string.diffusion_cell_duration);
            durationTextView.setText(durationLabel);
            durationTextView.setVisibility(View.VISIBLE);
        } else {
            durationTextView.setVisibility(View.GONE);
        }

        setTag(diffusionDto);
        titleTextView.setText(diffusionDto.getTitle());

        // The start time is multiplied by 1000 before formatting, e.g. 1,000 becomes 1,000,000 ms.
        // The date view's visibility is not changed here.
        final String formattedDate = StringFormatUtils.capitalizeFirstLetter(
                TimeFormatUtils.getFullDateWithYear(diffusionDto.getStartTime() * 1000L));
        dateTextView.setText(formattedDate);
    }

    public void setOnDiffusionClickListener(OnClickListener onDiffusionClickListener) {
        setOnClickListener(onDiffusionClickListener);
    }

    /**
     * Goes to the inner play button, not the card. The tag set in populate lets the listener find
     * the diffusion.
     */
    public void setOnPlayButtonClickListener(OnClickListener onClickListener) {
        dynamicProgressCircleButtonView.setOnPlayClickListener(onClickListener);
    }

    public static FavouriteDiffusionItemView newInstance(Context context) {
        return new FavouriteDiffusionItemView(context);
    }
}
