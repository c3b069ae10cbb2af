/*
 * Front end of the markdown renderer: parseMarkdown wraps the parser's output in a BodyMarkdown,
 * and generateBody hands that model's embed parts to a BodyGenerator built once in the
 * constructor. The blacklist is created here and given to the generator by reference, so
 * setEmbedBlacklist edits it in place rather than replacing it.
 */
package com.talviren.android.cruiserapi.bodymarkdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.talviren.android.cruiserapi.bodymarkdown.exceptions.MarkdownParsingException;
import com.talviren.android.cruiserapi.bodymarkdown.model.BodyMarkdown;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio;
import com.talviren.android.cruiserapi.bodymarkdown.parser.BodyMarkdownParser;
import com.talviren.android.cruiserapi.bodymarkdown.utils.ImagePreset;
import com.talviren.android.cruiserapi.bodymarkdown.utils.MarkdownStyle;
import com.talviren.android.cruiserapi.bodymarkdown.utils.PresetConfig;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Markdown renderer for Android
 */
public class MarkdownEmbedRenderer {

    private final List<String> embedBlacklist;
    private final BodyMarkdownParser bodyMarkdownParser;
    private final BodyGenerator bodyGenerator;

    public MarkdownEmbedRenderer(MarkdownStyle style, PresetConfig presetConfig, Picasso picasso, EmbedActionCallback embedActionCallback) {
        // This must stay the same object, because reassigning it would leave the generator reading
        // the old list.
        embedBlacklist = new ArrayList<>();
        bodyMarkdownParser = new BodyMarkdownParser();
        bodyGenerator = new BodyGenerator(style, presetConfig, picasso, embedActionCallback, embedBlacklist);
    }

    public MarkdownEmbedRenderer(MarkdownStyle style, Picasso picasso, EmbedActionCallback embedActionCallback) {
        // Takes the image preset from BuildConfig.IMAGE_EMBED_PRESET.
        this(style, new PresetConfig.Builder().imagePreset(new ImagePreset(BuildConfig.IMAGE_EMBED_PRESET)).build(),
                picasso, embedActionCallback);
    }

    /**
     * Generate article body (with each part attached)
     */
    public View generateBody(Context context, LayoutInflater layoutInflater, BodyMarkdown bodyMarkdown, String articleTitle) {
        // A model without embed parts yields null rather than an empty layout.
        if (bodyMarkdown == null || bodyMarkdown.getEmbedParts() == null) {
            return null;
        }

        return bodyGenerator.generate(context, layoutInflater, bodyMarkdown.getEmbedParts(), articleTitle);
    }

    public BodyMarkdown parseMarkdown(String markdownBody, Embeds embeds) throws MarkdownParsingException {
        try {
            return new BodyMarkdown(bodyMarkdownParser.parse(markdownBody, embeds));
        } catch (Exception e) {
            throw new MarkdownParsingException("Error while parsing markdown", e);
        }
    }

    public void setEmbedBlacklist(List<String> blacklist) {
        // Null keeps the current blacklist, and an empty list clears it; entries are matched
        // against part types such as "youtube".
        if(blacklist == null) {
            return;
        }
        embedBlacklist.clear();
        embedBlacklist.addAll(blacklist);
    }

    /**
     * Callbacks for actions on embedded views
     */

    public interface EmbedActionCallback {

        /**
         * Called by AudioOnClickListener when the part has audio and the callback is still
         * reachable.
         */
        void onAudioPlayClick(MarkdownEmbedAudio embedAudio);

        /**
         * Called by WebLinkOnClickListener with a non-empty link.
         */
        void onWebLinkClick(String link);

        void onMailToLinkClick(String mailAdress);

        void onTelLinkClick(String telNumber);

    }

}
