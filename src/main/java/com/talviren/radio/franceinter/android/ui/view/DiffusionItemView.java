/*
 * Builds a list cell for one diffusion: cover, title, date, duration and an optional play button.
 * Each constructor chains to the three-argument one, which inflates the layout into this view and
 * then looks up the children. populate then binds a DiffusionDto, and the click setters attach
 * listeners that can read the bound diffusion back from the view tags. The newInstance factories
 * return a cell that is either empty or already populated.
 */
package com.talviren.radio.franceinter.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds;
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools;
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils;
import com.squareup.picasso.Picasso;

public class DiffusionItemView extends RelativeLayout {

    private View playButton;
    private ImageView coverImageView;
    private TextView titleTextView;
    private TextView dateTextView;
    private TextView durationTextView;
    private DynamicProgressCircleButtonView dynamicProgressCircleButtonView;

    public DiffusionItemView(Context context) {
        this(context, null);
    }

    public DiffusionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before init, because init looks up children of the inflated layout.
     */
    public DiffusionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.item_view_diffusion, this);
        init();
    }

    private void init() {
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.shape_background_diffusion);
        setClickable(true);

        setGravity(RelativeLayout.CENTER_VERTICAL);

        dateTextView = findViewById(R.id.diffusion_date);
        durationTextView = findViewById(R.id.diffusion_duration);
        titleTextView = findViewById(R.id.diffusion_title);
        coverImageView = findViewById(R.id.diffusion_image);
        playButton = findViewById(R.id.diffusion_play_button_layout);
        dynamicProgressCircleButtonView = findViewById(R.id.diffusion_play_button);
    }

    /**
     * Binds a diffusion to this cell. The date view is hidden for a missing start time and shown
     * otherwise.
     */
    public void populate(Picasso picasso, DiffusionDto diffusionDto, boolean animatePlayButton) {
        // Without animation the play button area is set INVISIBLE rather than GONE, so it still
        // takes up its space. In that case the inner button is not given the diffusion.
        if (!animatePlayButton) {
            playButton.setVisibility(View.INVISIBLE);
        } else {
            dynamicProgressCircleButtonView.setDiffusion(diffusionDto);
            // The diffusion is stored as a tag on the inner button, the button area and, below,
            // the cell itself. A click listener can therefore read it back with getTag() from
            // whichever view was clicked.
            dynamicProgressCircleButtonView.setTag(diffusionDto);
            playButton.setTag(diffusionDto);
            playButton.setVisibility(View.VISIBLE);
        }

        setTag(diffusionDto);
        titleTextView.setText(diffusionDto.getTitle());

        // Zero and negative values are treated like a missing time. The value is multiplied by
        // 1000, i.e. treated as seconds and passed on as milliseconds: 1,000 becomes 1,000,000.
        if (diffusionDto.getStartTime() != null && diffusionDto.getStartTime() > 0L) {
            final String formattedDate = StringFormatUtils.capitalizeFirstLetter(
                    TimeFormatUtils.getFullDate(diffusionDto.getStartTime() * 1000L));
            dateTextView.setText(formattedDate);
            dateTextView.setVisibility(View.VISIBLE);
        } else {
            dateTextView.setVisibility(View.GONE);
        }

        // The cover falls back in this order: the diffusion's own image id, then its banner image
        // id, then the image id of its show when a show is attached.
        String imageId = TextUtils.isEmpty(diffusionDto.getImageId()) ? diffusionDto
                .getBannerImageId() : diffusionDto.getImageId();
        if (TextUtils.isEmpty(imageId) && diffusionDto.getShow() != null) {
            imageId = diffusionDto.getShow().getImageId();
        }

        final String coverImageUrl = ImageUrlTools.getImageUrl(getContext(), imageId, ImageUrlTools.Preset.DIFFUSION_LAST_COVER);
        final int diffusionPlaceHolderResId = PlaceHolderResIds.withId(diffusionDto.getId()).rectSmallResId;
        final int maxImageWidth = getResources().getDimensionPixelSize(R.dimen.diffusion_item_cover_width);
        final int maxImageHeight = getResources().getDimensionPixelSize(R.dimen.diffusion_item_cover_height);

        // A duration of zero or less hides the label with GONE. Otherwise it is formatted with the
        // diffusion_cell_duration string.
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

        // The same placeholder shows while loading and when loading fails. The image is resized to
        // the cover dimensions from resources, and noFade shows it without a fade-in.
        picasso.load(coverImageUrl)
                .error(diffusionPlaceHolderResId)
                .placeholder(diffusionPlaceHolderResId)
                .resize(maxImageWidth, maxImageHeight)
                .noFade()
                .into(coverImageView);
    }

    /**
     * Handles clicks on the whole cell; the listener can read the diffusion from the tag set in
     * populate.
     */
    public void setOnDiffusionClickListener(OnClickListener onDiffusionClickListener) {
        setOnClickListener(onDiffusionClickListener);
    }

    public void setOnPlayButtonClickListener(OnClickListener onClickListener) {
        dynamicProgressCircleButtonView.setOnPlayClickListener(onClickListener);
    }

    /**
     * Creates and binds a cell in one step; the other overload leaves it unbound until populate is
     * called.
     */
    public static DiffusionItemView newInstance(Context context, Picasso picasso, DiffusionDto diffusionDto, boolean animatePlayButton) {
        DiffusionItemView diffusionItemView = new DiffusionItemView(context);
        diffusionItemView.populate(picasso, diffusionDto, animatePlayButton);
        return diffusionItemView;
    }

    public static DiffusionItemView newInstance(Context context) {
        return new DiffusionItemView(context);
    }
}
