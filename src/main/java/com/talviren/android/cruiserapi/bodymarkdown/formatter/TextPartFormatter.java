/*
 * Renders a markdown embed part into a MarkdownView and routes link taps to the embed callback.
 * configureTextPartBody builds the view synchronously: it sets full-width, wrap-content layout
 * params, a transparent background, an optional asset style sheet and a MarkdownListener. It then
 * starts a LoadMarkdownTask and returns the view before any content is loaded. The task turns the
 * part's content into HTML in doInBackground and loads it into the view in onPostExecute. It holds
 * the view only weakly, so either step stops quietly if the view has been collected.
 */
package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.ExternalStyleSheet;

import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer.EmbedActionCallback;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.utils.MarkdownStyle;

import java.lang.ref.WeakReference;

public class TextPartFormatter {

    public static View configureTextPartBody(final MarkdownEmbedPart part,
                                             final ViewGroup parent,
                                             final MarkdownStyle markdownStyle,
                                             EmbedActionCallback callback) {
        final MarkdownView markdownView = new MarkdownView(parent.getContext());

        // Change layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        markdownView.setLayoutParams(layoutParams);
        markdownView.setOnElementListener(new MarkdownListener(callback));

        markdownView.setBackgroundColor(Color.TRANSPARENT);
        // Add style
        String textStyleSheetAssetPath = markdownStyle.getTextStyleSheetAssetPath();
        // A style sheet is added only when the style supplies an asset path; with null, no style
        // sheet is added at all.
        if (textStyleSheetAssetPath != null) {
            markdownView.addStyleSheet(
                    ExternalStyleSheet.fromAsset(textStyleSheetAssetPath, null));
        }
        // The task runs after this method returns, so the caller gets a view that stays empty
        // until onPostExecute loads the HTML.
        new LoadMarkdownTask(markdownView).execute(part);
        return markdownView;
    }

    static class LoadMarkdownTask extends AsyncTask<MarkdownEmbedPart, Void, String> {
        private WeakReference<MarkdownView> markdownViewRef;

        LoadMarkdownTask(MarkdownView markdownView) {
            markdownViewRef = new WeakReference<>(markdownView);
        }

        @Override
        protected String doInBackground(MarkdownEmbedPart... params) {
            MarkdownView view = markdownViewRef.get();
            if (view == null) {
                return null;
            }
            // A missing or empty argument array yields null, which onPostExecute treats as nothing
            // to load; when several parts are passed, only the first is rendered.
            if (params == null || params.length == 0) {
                return null;
            }
            return view.renderMarkdown(params[0].getContent());
        }

        @Override
        protected void onPostExecute(String html) {
            super.onPostExecute(html);
            MarkdownView view = markdownViewRef.get();
            // A null result from either early return in doInBackground, or a view collected in the
            // meantime, leaves the view untouched.
            if (view == null || html == null) {
                return;
            }
            view.loadHtml(html);
        }
    }


    /**
     * Only link taps are forwarded to the callback; image, code, button, heading, mark and
     * keystroke taps are ignored.
     */
    static class MarkdownListener implements MarkdownView.OnElementListener {
        private EmbedActionCallback markdownCallback;

        MarkdownListener(EmbedActionCallback callback) {
            markdownCallback = callback;
        }

        @Override
        public void onImageTap(String src, int width, int height) {
            // Nothing to do
        }

        @Override
        public void onLinkTap(String href, String text) {
            Uri uri = Uri.parse(href);
            String scheme = uri.getScheme();
            // Links without a scheme are handled as web links
            switch (scheme == null ? "" : scheme) {
                case "tel":
                    markdownCallback.onTelLinkClick(href);
                    break;
                case "mailto":
                    markdownCallback.onMailToLinkClick(href);
                    break;
                default:
                    markdownCallback.onWebLinkClick(href);
                    break;
            }
        }

        @Override
        public void onCodeTap(String lang, String code) {
            // Nothing to do
        }

        @Override
        public void onButtonTap(String id) {
            // Nothing to do
        }

        @Override
        public void onHeadingTap(int level, String text) {
            // Nothing to do
        }

        @Override
        public void onMarkTap(String text) {
            // Nothing to do
        }

        @Override
        public void onKeystrokeTap(String key) {
            // Nothing to do
        }

    }

}
