package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talviren.android.cruiserapi.bodymarkdown.BodyGenerator;
import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer;
import com.talviren.android.cruiserapi.bodymarkdown.R;

/**
 * View Formatter for Article placeholder
 */
public class ArticlePlaceHolderFormatter {

    /**
     * Generate default body article with a specific text and ID
     *
     * @param urlArticle article url link
     * @param parent     parent view
     * @param inflater   parent inflater
     * @return the view to add to parent
     */
    public static View configureDefaultViewPartBody(String urlArticle, ViewGroup parent, LayoutInflater inflater, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        //No URL to display so remove this Markdown Embed Part
        if (TextUtils.isEmpty(urlArticle)) {
            // A null return means the caller adds no view for this embed part.
            return null;
        }
        // Inflated with attachToRoot false so the parent's layout params apply but the caller
        // decides where the view is added.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.embed_article_placeholder, parent, false);
        // Only the text inside the placeholder is clickable, not the whole layout.
        relativeLayout.findViewById(R.id.serviceEmbedText).setOnClickListener(new BodyGenerator.WebLinkOnClickListener(urlArticle, actionCallback));
        return relativeLayout;
    }
}
