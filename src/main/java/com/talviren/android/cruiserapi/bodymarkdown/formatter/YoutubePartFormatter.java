/*
 * Builds the clickable view for a YouTube embed part. It inflates the embed_youtube layout, loads
 * a thumbnail through Picasso when the part carries other-embed data, and installs a click
 * listener. A click opens YoutubeFullscreenActivity and passes the part's content as the VIDEO_ID
 * extra, which the activity reads as the video to play.
 */
package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedOther;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.ui.activity.youtube.YoutubeFullscreenActivity;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class YoutubePartFormatter {

    public static ViewGroup configureYoutubePartBody(final MarkdownEmbedPart part,
                                                     final ViewGroup parent,
                                                     final LayoutInflater inflater,
                                                     final Picasso picasso) {
        // attachToRoot is false, so the caller must add the returned layout to parent itself.
        ViewGroup youtubeLayout = (ViewGroup) inflater
                .inflate(R.layout.embed_youtube, parent, false);
        // Display thumbnail if available
        final MarkdownEmbedOther embedOther = part.getEmbedOther();
        if (embedOther != null) {
            ImageView thumbnail = youtubeLayout
                    .findViewById(R.id.youtube_thumbnail);
            // Without embedOther no image is loaded, and the thumbnail view keeps whatever the
            // layout defines.
            picasso.load(embedOther.getThumbnailUrl())
                    .into(thumbnail);
        }

        // Click listener
        youtubeLayout.setOnClickListener(new YoutubeClickListener(inflater.getContext(), part));
        return youtubeLayout;
    }

    private static class YoutubeClickListener implements View.OnClickListener {
        /**
         * Held weakly so the listener does not keep the context alive; onClick does nothing once
         * the reference has been cleared.
         */
        private final WeakReference<Context> contextRef;
        private final MarkdownEmbedPart markdownEmbedPart;

        YoutubeClickListener(Context context, MarkdownEmbedPart part) {
            contextRef = new WeakReference<>(context);
            markdownEmbedPart = part;
        }

        @Override
        public void onClick(View v) {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, YoutubeFullscreenActivity.class);
            intent.putExtra(YoutubeFullscreenActivity.VIDEO_ID, markdownEmbedPart.getContent());
            context.startActivity(intent);
        }
    }

}
