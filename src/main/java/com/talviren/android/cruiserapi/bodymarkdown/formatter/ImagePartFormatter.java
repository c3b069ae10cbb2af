package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.ui.view.FontTextView;
import com.talviren.android.cruiserapi.bodymarkdown.utils.ImagePreset;
import com.talviren.android.cruiserapi.bodymarkdown.utils.ImageUrlTools;
import com.talviren.android.cruiserapi.bodymarkdown.utils.LegendUtils;
import com.talviren.android.cruiserapi.bodymarkdown.utils.MarkdownStyle;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * View Formatter for Image Type
 */
public class ImagePartFormatter {

    private static final String TAG = ImagePartFormatter.class.getName();

    /**
     * Generate image body article
     * @param markdownEmbedPart part of embed content of an image
     * @param parent parent view
     * @param inflater parent inflater
     * @param imagePreset preset for Picasso
     * @return the view to add to parent
     */
    public static View configureImagePartBody(final MarkdownEmbedPart markdownEmbedPart, ViewGroup parent, LayoutInflater inflater, final ImagePreset imagePreset, final Picasso picasso, MarkdownStyle style) {

        final LinearLayout picLayout = (LinearLayout) inflater.inflate(R.layout.embed_pic, parent, false);
        final ImageView image = picLayout.findViewById(R.id.embedImg);


        FontTextView embedIllustrationText = (FontTextView) picLayout.findViewById(R.id.embedImgLegend);


        // We must wait for the large view to be generated to be able to display the image
        image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int imageWidth = image.getWidth();
                // Keeps the source aspect ratio, for example a 1200x800 image in a 600 px wide
                // view gets 600*800/1200 = 400 px. The width is multiplied first because integer
                // division would otherwise lose precision. A zero or missing embed width leaves the
                // height to wrap its content.
                Integer embedWidth = markdownEmbedPart.getEmbedImage().getWidth();
                int imageHeight = embedWidth != null && embedWidth > 0
                        ? imageWidth * markdownEmbedPart.getEmbedImage().getHeight()/embedWidth
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                // Reserving the final height before loading stops the text below from jumping when
                // the image arrives.
                image.getLayoutParams().height = imageHeight;
                image.requestLayout();
                picLayout.requestLayout();


                // We can now fetch the wanted custom image
                String url = ImageUrlTools.getImageUrl(markdownEmbedPart.getContent(), imagePreset);
                       picasso.load(url).noFade().placeholder(R.drawable.ic_placeholder_article)
                       .into(image, new Callback() {
                           @Override
                           public void onSuccess() {
                               // Once the bitmap is there, the height goes back to WRAP_CONTENT so
                               // the drawable sets its own size.
                               image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                               image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                               // Clears the background shown behind the placeholder.
                               image.setBackgroundResource(0);
                               image.requestLayout();
                               picLayout.requestLayout();
                           }

                           @Override
                           public void onError(Exception e) {

                           }

                           public void onError() {

                           }
                       });

                // When done, unregister this listener as we didn't wanted the fetch to be triggered whenever size change
                image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        //Optional illustration
        final String legend = LegendUtils.createLegendFromMarkdownEmbedImage(markdownEmbedPart.getEmbedImage());

        if(!TextUtils.isEmpty(legend)) {
            Typeface embedTypeface = style.getEmbedTypeface();
            if (embedTypeface != null) {
                embedIllustrationText.setTypeface(embedTypeface);
            }
            embedIllustrationText.setText(legend);
        } else {
            // Without a legend the text view is hidden so it takes no space.
            embedIllustrationText.setVisibility(View.GONE);
        }

        // This listener keeps a tap on the picture from reaching any click handling on the parent.
        picLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes the click without any action
            }
        });

        return picLayout;
    }
}
