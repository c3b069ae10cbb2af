/*
 * Builds a link preview card for a web URL whose content arrives after the view is returned.
 * configureDefaultViewPartBody creates an EmbedOtherView, wraps it in an
 * OtherPartEmbedLinkPreviewCallback together with the Picasso instance, the requested URL and the
 * action callback, and hands both to the TextCrawler. When the crawl ends, onPos either shows the
 * raw URL as a fallback or fills the title, description, first image and click handler. The caller
 * can add the returned view to its layout at once, and the card fills in later.
 */
package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.talviren.android.cruiserapi.bodymarkdown.BodyGenerator;
import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer;
import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.ui.view.FontTextView;
import com.squareup.picasso.Picasso;

/**
 * View Formatter for Other Type
 */
public class OtherPartFormatter {

    /**
     * Generate default body article with a specific text and ID
     *
     * @param webLinkUrl web link URL request from the injector
     * @param parent     parent view
     * @return the view to add to parent
     */
    public static View configureDefaultViewPartBody(String webLinkUrl, ViewGroup parent, Picasso picasso, TextCrawler textCrawler, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        // The view is created empty and returned before the preview is fetched; the callback below
        // fills it in later.
        EmbedOtherView preview = new EmbedOtherView(parent.getContext());
        OtherPartEmbedLinkPreviewCallback previewCallback = new OtherPartEmbedLinkPreviewCallback(preview, picasso, webLinkUrl, actionCallback);
        textCrawler.makePreview(previewCallback, webLinkUrl);
        return preview;
    }

    private static class EmbedOtherView extends FrameLayout {
        private FontTextView description;
        private FontTextView title;
        private ImageView image;

        public EmbedOtherView(Context context) {
            super(context);
            init();
        }

        private void init() {
            // Inflating with attachToRoot false and then calling addView makes the inflated layout
            // the single child of this FrameLayout, and the three fields keep references into it.
            View parentView = LayoutInflater.from(getContext()).inflate(R.layout.embed_other, this, false);
            description = parentView.findViewById(R.id.embed_other_description);
            title = parentView.findViewById(R.id.embed_other_title);
            image = parentView.findViewById(R.id.embed_other_image);
            addView(parentView);
        }

        /**
         * Fallback state: the image and title are hidden and the requested URL is shown as the
         * description; no click listener is set on this path.
         */
        public void setOnError(String webLinkUrl) {
            image.setVisibility(GONE);
            title.setVisibility(GONE);
            description.setText(webLinkUrl);
        }

        public void setView(Picasso picasso, SourceContent source, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
            // An empty or null title hides the title view instead of leaving a blank line.
            if (!TextUtils.isEmpty(source.getTitle())) {
                title.setText(source.getTitle());
            } else {
                title.setVisibility(GONE);
            }

            // With no description, the source URL is shown instead, so the card always has some
            // text.
            if (!TextUtils.isEmpty(source.getDescription())) {
                description.setText(source.getDescription());
            } else {
                description.setText(source.getUrl());
            }

            // Only the first crawled image is used; the same drawable serves as both placeholder
            // and error image, so a failed load still shows a picture.
            if (source.getImages().size() > 0) {
                picasso.load(source.getImages().get(0))
                        .error(R.drawable.ic_embed_other_place_holder)
                        .placeholder(R.drawable.ic_embed_other_place_holder)
                        .noFade()
                        .into(image);
            } else {
                image.setVisibility(GONE);
            }

            // The click opens the URL reported by the crawled source, not the URL that was
            // originally requested.
            setOnClickListener(new BodyGenerator.WebLinkOnClickListener(source.getUrl(), actionCallback));
        }
    }

    /**
     * Holds everything onPos needs to fill the preview view, since the crawl finishes after
     * configureDefaultViewPartBody has returned.
     */
    private static class OtherPartEmbedLinkPreviewCallback implements LinkPreviewCallback {
        private EmbedOtherView embedOtherView;
        private MarkdownEmbedRenderer.EmbedActionCallback callback;
        private String urlLinkPreview;
        private Picasso picasso;

        public OtherPartEmbedLinkPreviewCallback(EmbedOtherView embedNoPreview, Picasso picasso, String urlLinkPreview, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
            this.embedOtherView = embedNoPreview;
            this.picasso = picasso;
            this.urlLinkPreview = urlLinkPreview;
            this.callback = actionCallback;
        }

        @Override
        public void onPre() {
        }

        @Override
        public void onPos(SourceContent source, boolean isNull) {
            // A null result or an empty final URL both lead to the fallback; because of
            // short-circuit evaluation, getFinalUrl is only read when isNull is false.
            if (isNull || TextUtils.isEmpty(source.getFinalUrl())) {
                embedOtherView.setOnError(urlLinkPreview);
            } else {
                embedOtherView.setView(picasso, source, callback);
            }
        }
    }
}
