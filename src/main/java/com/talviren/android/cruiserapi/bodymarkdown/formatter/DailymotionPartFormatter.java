/*
 * Builds a tappable Dailymotion embed view that opens the video full screen. The public method
 * takes a generic embed layout from EmbedPartUtils and, when a thumbnail URL exists, loads it with
 * the given Picasso into the service icon slot, keeping the icon hidden until the callback from
 * getPicassoCallback reveals it. A click listener carries the part's content as the video id into
 * DailymotionFullScreenActivity, started from the parent's context.
 */
package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedOther;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.ui.activity.dailymotion.DailymotionFullScreenActivity;
import com.talviren.android.cruiserapi.bodymarkdown.utils.EmbedPartUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * View Formatter for Dailymotion Type
 */
public class DailymotionPartFormatter {


    /**
     * Generate dailymotion body article
     *
     * @param parent            parent view
     * @param inflater          parent inflater
     * @param markdownEmbedPart part of embed content of Dailymotion
     * @return the view to add to parent
     */
    public static View configureDailymotionPartBody(Picasso picasso, final MarkdownEmbedPart markdownEmbedPart,
                                                    final ViewGroup parent, final LayoutInflater inflater) {

        // markdownEmbedPart must not be null, because getEmbedOther and getContent are called on
        // it below without a check.
        View generatedLayout = EmbedPartUtils.generateEmbedLayout(parent, inflater, markdownEmbedPart);

        MarkdownEmbedOther markdownEmbedOther = markdownEmbedPart.getEmbedOther();
        if(markdownEmbedOther != null && !TextUtils.isEmpty(markdownEmbedOther.getThumbnailUrl())) {
            ImageView embedIcon = generatedLayout.findViewById(R.id.serviceIcon);
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the thumbnail
            // loads, so the card does not shift when it appears.
            embedIcon.setVisibility(View.INVISIBLE);

            picasso.load(markdownEmbedOther.getThumbnailUrl())
                    .into(embedIcon, getPicassoCallback(embedIcon));
        }

        // The part's content is read as the Dailymotion video id and captured as final so the
        // click listener can use it later.
        final String videoId = markdownEmbedPart.getContent();

        generatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context comes from the parent at click time; the id travels in the extra
                // named video_id.
                Intent intent = new Intent(parent.getContext(), DailymotionFullScreenActivity.class);
                intent.putExtra("video_id", videoId);
                parent.getContext().startActivity(intent);
            }
        });

        return generatedLayout;

    }

    private static Callback getPicassoCallback(final ImageView imageView) {
        return new Callback() {
            @Override
            public void onSuccess() {
                // FIT_CENTER scales the loaded thumbnail to fit the icon bounds before the icon is
                // made visible again.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setVisibility(View.VISIBLE);
            }

            public void onError() {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
            }
        };
    }
}
