/*
 * Carries the typeface used for embed views and the asset path of a text style sheet. Both values
 * are set through Builder and only read afterwards.
 */
package com.talviren.android.cruiserapi.bodymarkdown.utils;

import android.graphics.Typeface;

/**
 * {@link MarkdownStyle} defines the style properties for Markdown content.
 */
public class MarkdownStyle {
    private Typeface embedTypeface;
    private String textStyleSheetAssetPath;

    public Typeface getEmbedTypeface() {
        return embedTypeface;
    }

    public String getTextStyleSheetAssetPath() {
        return textStyleSheetAssetPath;
    }

    /**
     * Each setter returns the builder for chaining. Any value never set stays null in the built
     * style.
     */
    public static class Builder {
        private Typeface embedTypeface;
        private String textStyleSheetAssetPath;

        public Builder embedTypeface(Typeface embedTypeface) {
            this.embedTypeface = embedTypeface;
            return this;
        }

        public Builder textStyleSheetAssetPath(String textStyleSheetAssetPath) {
            this.textStyleSheetAssetPath = textStyleSheetAssetPath;
            return this;
        }

        /**
         * Copies the current values into a new instance, so later builder changes don't affect
         * styles already built.
         */
        public MarkdownStyle build() {
            MarkdownStyle markdownStyle = new MarkdownStyle();
            markdownStyle.embedTypeface = this.embedTypeface;
            markdownStyle.textStyleSheetAssetPath = this.textStyleSheetAssetPath;

            return markdownStyle;
        }
    }
}
