/*
 * Builds the video player's overlay views in code. createHeaderLayout returns a top bar holding a
 * close icon, a close label, a provider icon and an underlined provider label. createFooterLayout
 * returns a bottom block with a seek bar stacked above a control bar that holds progress text, an
 * expand icon and a hidden spinner. createPlayButton and createBufferLoading return loose views
 * that are sized and centered for a FrameLayout. Each view gets a fixed id constant so callers can
 * find it later, bitmaps are fetched by name from ImageUtils, and the class keeps no state of its
 * own.
 */
package com.bellemex.internal.views.avrpc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.ImageUtils;

public class VideoLayoutCreator {

    /**
     * Ids are assigned with setId so callers can find each view with findViewById. All twelve
     * values are distinct, which lookups within one view tree rely on, and a new id must not clash
     * with them.
     */
    public final static int EXPAND_BUTTON = 2344655;
    public final static int CLOSE_TEXT_ID = 24344652;
    public final static int CLOSE_BUTTON_ID = 2344652;
    public final static int PLAY_BUTTON_ID = 2344651;
    public final static int PROGRESS_TEXT = 2344653;
    public final static int SEEKBAR_ID = 2344657;
    public final static int RELATIVE_BOTTOM_ID = 2344656;
    public final static int PROVIDER_TEXT_ID = 234465348;
    public final static int PROVIDER_ICON_ID = 234465347;
    public final static int RELATIVE_TOP_ID = 2344658;
    public final static int RELATIVE_BOTTOM_MASTER_ID = 2344659;
    public final static int PROGRESS_SPINNER_ID = 234465349;

    /**
     * Size inputs passed through IOUtils.getDpToPix. 44 is the height of both bars and of the
     * close, expand and play icons. 60 is the width of the play icon and of the buffering spinner.
     * 5 is the seek bar height, so the footer block totals 5 + 44 = 49 in those units. The text
     * size of 16 is applied in sp.
     */
    private final static int DEFAULT_CONTROL_BAR_HEIGHT = 44;
    private static final int DEFAULT_BUTTON_WIDTH = 60;
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int DEFAULT_SEEKBAR_HEIGHT = 5;
    /**
     * Margins of 20 and 10 go through IOUtils.getDpToPix, while the 0 margin is used raw because
     * zero needs no conversion. DEFAUL_MARGIN_20 is also the width of the close and expand icons.
     */
    private static final int DEFAUL_MARGIN_20 = 20;
    private static final int DEFAUL_MARGIN_0 = 0;
    private static final int DEFAUL_MARGIN_10 = 10;

    /**
     * The FrameLayout params with TOP gravity only take effect when the bar is added to a
     * FrameLayout. Children are added in this order: close icon, close label, provider icon,
     * provider label.
     */
    RelativeLayout createHeaderLayout(Context context) {
        RelativeLayout topRelativeLayout = new RelativeLayout(context);
        FrameLayout.LayoutParams topRelativeLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IOUtils.getDpToPix(context, DEFAULT_CONTROL_BAR_HEIGHT));
        topRelativeLayoutLayoutParams.gravity = Gravity.TOP;
        topRelativeLayout.setLayoutParams(topRelativeLayoutLayoutParams);
        BitmapDrawable mTopGgBG = new BitmapDrawable(context.getResources(), ImageUtils.getImageBitMapData("newtopbaricon"));
        topRelativeLayout.setBackground(mTopGgBG);
        topRelativeLayout.addView(createCloseButton(context));
        topRelativeLayout.addView(createCloseText(context));
        // The provider label is placed RIGHT_OF the icon by id, so the icon needs its id and must
        // be added to this same RelativeLayout before the label is created and added.
        ImageView imageViewToUseForProviderText = createProviderIcon(context);
        imageViewToUseForProviderText.setId(PROVIDER_ICON_ID);
        topRelativeLayout.addView(imageViewToUseForProviderText);
        topRelativeLayout.setId(RELATIVE_TOP_ID);
        topRelativeLayout.addView(createProviderText(context, imageViewToUseForProviderText));
        return topRelativeLayout;
    }

    /**
     * The seek bar is added before the control bar, so it sits above it, and wrap_content makes
     * the block as tall as both together. Inside the control bar the spinner holder is added last,
     * so it draws over the progress text and the expand icon.
     */
    LinearLayout createFooterLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setId(RELATIVE_BOTTOM_MASTER_ID);
        RelativeLayout baseRelativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IOUtils.getDpToPix(context, DEFAULT_CONTROL_BAR_HEIGHT));
        baseRelativeLayout.setLayoutParams(layoutParams1);
        baseRelativeLayout.setId(RELATIVE_BOTTOM_ID);
        BitmapDrawable mBottomBg = new BitmapDrawable(context.getResources(), ImageUtils.getImageBitMapData("newbottombaricon"));
        baseRelativeLayout.setBackground(mBottomBg);
        baseRelativeLayout.addView(createProgressText(context));
        baseRelativeLayout.addView(createMaximizeButton(context));
        baseRelativeLayout.addView(creatProgressBarHolder(context));
        linearLayout.addView(createSeekbar(context));
        linearLayout.addView(baseRelativeLayout);
        return linearLayout;
    }

    /**
     * Its LinearLayout params mean it has to sit in a LinearLayout such as the footer block, where
     * match_parent spans the full width.
     */
    public CustomProgressBar createSeekbar(Context context) {
        CustomProgressBar customProgressBar = new CustomProgressBar(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IOUtils.getDpToPix(context, DEFAULT_SEEKBAR_HEIGHT));
        customProgressBar.setLayoutParams(layoutParams);
        customProgressBar.setId(SEEKBAR_ID);
        return customProgressBar;
    }

    /**
     * Returned unattached. Its centered FrameLayout params of 60 by 44 only take effect when the
     * caller adds it to a FrameLayout.
     */
    public ImageView createPlayButton(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setId(PLAY_BUTTON_ID);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(IOUtils.getDpToPix(context, DEFAULT_BUTTON_WIDTH), IOUtils.getDpToPix(context, DEFAULT_CONTROL_BAR_HEIGHT));
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(ImageUtils.getImageBitMapData("newplayicon"));
        return imageView;
    }

    /**
     * Gets the same centered 60 by 44 FrameLayout params as the play icon, so both occupy the same
     * spot. A white MULTIPLY color filter is applied to its indeterminate drawable.
     */
    public ProgressBar createBufferLoading(Context context) {
        ProgressBar mSpinner = new ProgressBar(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(IOUtils.getDpToPix(context, DEFAULT_BUTTON_WIDTH), IOUtils.getDpToPix(context, DEFAULT_CONTROL_BAR_HEIGHT));
        layoutParams.gravity = Gravity.CENTER;
        mSpinner.setId(PROGRESS_SPINNER_ID);
        mSpinner.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        mSpinner.setLayoutParams(layoutParams);
        return mSpinner;
    }

    /**
     * A transparent, full-width wrapper whose only child is the spinner. The spinner is centered
     * within this wrapper, across the whole control bar.
     */
    private RelativeLayout creatProgressBarHolder(Context context) {
        RelativeLayout rl = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(layoutParams);
        int colorTransparent = 0x00000000;
        rl.setBackgroundColor(colorTransparent);
        ProgressBar loodPogressBar = createProgressBar(context);
        rl.addView(loodPogressBar);
        return rl;
    }

    /**
     * Starts INVISIBLE. Unlike GONE, this still reserves its wrap_content size in the layout.
     */
    private ProgressBar createProgressBar(Context context) {
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progress.setLayoutParams(layoutParams);
        progress.setVisibility(View.INVISIBLE);
        return progress;

    }

    /**
     * A close icon 20 wide, pinned to the right edge with a 20 right margin and centered
     * vertically.
     */
    private ImageView createCloseButton(Context context) {
        ImageView closeButton = new ImageView(context);
        RelativeLayout.LayoutParams pCloseButton = new RelativeLayout.LayoutParams(IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), IOUtils.getDpToPix(context, DEFAULT_CONTROL_BAR_HEIGHT));
        pCloseButton.setMargins(DEFAUL_MARGIN_0, DEFAUL_MARGIN_0, IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), DEFAUL_MARGIN_0);
        pCloseButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        pCloseButton.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        closeButton.setLayoutParams(pCloseButton);
        closeButton.setId(CLOSE_BUTTON_ID);
        closeButton.setImageBitmap(ImageUtils.getImageBitMapData("newcloseicon"));
        closeButton.setVisibility(View.VISIBLE);
        return closeButton;
    }

    /**
     * Also aligned to the parent's right, with 20 margins on both sides. No text is set here, so
     * it wraps empty content until a caller sets text.
     */
    private TextView createCloseText(Context context) {
        TextView closeText = new TextView(context);
        RelativeLayout.LayoutParams pCloseButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pCloseButton.setMargins(IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), DEFAUL_MARGIN_0, IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), DEFAUL_MARGIN_0);
        pCloseButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        pCloseButton.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        closeText.setLayoutParams(pCloseButton);
        closeText.setGravity(Gravity.CENTER_VERTICAL);
        closeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        closeText.setTextColor(Color.WHITE);
        closeText.setTypeface(null, Typeface.BOLD);
        closeText.setId(CLOSE_TEXT_ID);
        return closeText;
    }

    /**
     * Uses the same size, right margin and right alignment as the close icon, but sits in the
     * footer bar opposite the left-aligned progress text.
     */
    private ImageView createMaximizeButton(Context context) {
        ImageView expandButton = new ImageView(context);
        RelativeLayout.LayoutParams pCloseButton = new RelativeLayout.LayoutParams(IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), IOUtils.getDpToPix(context, DEFAULT_CONTROL_BAR_HEIGHT));
        pCloseButton.setMargins(DEFAUL_MARGIN_0, DEFAUL_MARGIN_0, IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), DEFAUL_MARGIN_0);
        pCloseButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        pCloseButton.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        expandButton.setLayoutParams(pCloseButton);
        expandButton.setId(EXPAND_BUTTON);
        expandButton.setImageBitmap(ImageUtils.getImageBitMapData("newexpandicon"));
        return expandButton;
    }

    /**
     * Starts at "0:00" with a 20 left margin and carries both the ALIGN_PARENT_LEFT and
     * CENTER_IN_PARENT rules.
     */
    private TextView createProgressText(Context context) {
        TextView progressText = new TextView(context);
        RelativeLayout.LayoutParams pCloseButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pCloseButton.setMargins(IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), DEFAUL_MARGIN_0, DEFAUL_MARGIN_0, DEFAUL_MARGIN_0);
        pCloseButton.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        pCloseButton.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        progressText.setLayoutParams(pCloseButton);
        progressText.setText("0:00");
        progressText.setGravity(Gravity.CENTER_VERTICAL);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        progressText.setTextColor(Color.WHITE);
        progressText.setTypeface(null, Typeface.BOLD);
        progressText.setId(PROGRESS_TEXT);
        return progressText;
    }

    /**
     * A 22 by 22 icon aligned to the left with a 20 margin and centered vertically. No bitmap is
     * assigned here.
     */
    private ImageView createProviderIcon(Context context) {
        ImageView imageViewProviderIcon = new ImageView(context);
        RelativeLayout.LayoutParams pCloseButton = new RelativeLayout.LayoutParams(IOUtils.getDpToPix(context, 22), IOUtils.getDpToPix(context, 22));
        pCloseButton.setMargins(IOUtils.getDpToPix(context, DEFAUL_MARGIN_20), DEFAUL_MARGIN_0, DEFAUL_MARGIN_0, DEFAUL_MARGIN_0);
        pCloseButton.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        pCloseButton.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageViewProviderIcon.setLayoutParams(pCloseButton);
        imageViewProviderIcon.setId(PROVIDER_ICON_ID);
        imageViewProviderIcon.setVisibility(View.VISIBLE);
        return imageViewProviderIcon;
    }

    /**
     * The expandButton parameter receives the provider icon from createHeaderLayout, and its id
     * anchors the RIGHT_OF rule with a 10 gap. The underline flag is OR'd into the existing paint
     * flags so other flags are kept. The text size is 17 sp rather than DEFAULT_TEXT_SIZE.
     */
    private TextView createProviderText(Context context, ImageView expandButton) {
        TextView textViewProvider = new TextView(context);
        RelativeLayout.LayoutParams pCloseButton = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pCloseButton.setMargins(IOUtils.getDpToPix(context, DEFAUL_MARGIN_10), DEFAUL_MARGIN_0, DEFAUL_MARGIN_0, DEFAUL_MARGIN_0);
        pCloseButton.addRule(RelativeLayout.RIGHT_OF, expandButton.getId());
        textViewProvider.setLayoutParams(pCloseButton);
        textViewProvider.setId(PROVIDER_TEXT_ID);
        textViewProvider.setPaintFlags(textViewProvider.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewProvider.setGravity(Gravity.CENTER_VERTICAL);
        textViewProvider.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textViewProvider.setTextColor(Color.WHITE);
        return textViewProvider;
    }
}
