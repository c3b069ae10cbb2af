/*
 * Splits a Markdown body into alternating plain-text parts and embed parts, keyed 0, 1, 2… in a
 * TreeMap so iteration follows document order. The text before each {% … %} tag becomes a "text"
 * part, and the tag itself goes to BodyEmbedParser with the shared Embeds. Null or empty input
 * returns null, not an empty map.
 */
package com.talviren.android.cruiserapi.bodymarkdown.parser;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;

import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BodyMarkdownParser {

    private static final String TAG = BodyMarkdownParser.class.getName();

    private Pattern pattern;
    private BodyEmbedParser bodyEmbedParser;

    public BodyMarkdownParser() {
        // The lazy match with [\s\S] lets a tag span lines and ends each match at the first
        // closing %}, so two tags on one line stay separate.
        this.pattern   = Pattern.compile("\\{%([\\s\\S]*?)%\\}");
        this.bodyEmbedParser = new BodyEmbedParser();
    }

    @Nullable
    public TreeMap<Integer, MarkdownEmbedPart> parse(@Nullable String markdownText, @Nullable Embeds embeds) {
        if (!TextUtils.isEmpty(markdownText)) {
            Matcher matcher = pattern.matcher(markdownText);
            TreeMap<Integer, MarkdownEmbedPart> markdownEmbedParts = new TreeMap<>();
            int index = 0;
            int lastEnd = 0;
            while (matcher.find()) {
                if (matcher.start() != 0) {
                    markdownEmbedParts.put(index, new MarkdownEmbedPart(markdownText.substring(lastEnd, matcher.start()), "text"));
                    index += 1;
                }

                String embedContent = matcher.group();

                // A tag that fails to parse is logged and dropped without advancing index, so the
                // keys stay contiguous.
                try {
                    MarkdownEmbedPart markdownEmbedPart = bodyEmbedParser.parse(embedContent, embeds);
                    markdownEmbedParts.put(index, markdownEmbedPart);
                    index += 1;
                } catch (Exception e) {
                    Log.w(TAG, "Error when parsing embed", e);
                }

                lastEnd = matcher.end();
            }

            // Adds the text after the last tag. With no tags at all, lastEnd is still 0 and the
            // whole body becomes a single text part at key 0.
            if (lastEnd < markdownText.length()) {
                markdownEmbedParts.put(index, new MarkdownEmbedPart(markdownText.substring(lastEnd), "text"));
            }

            return markdownEmbedParts;
        }

        return null;
    }
}
