package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.android.cruiserapi.bodymarkdown.BodyGenerator;
import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer;
import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.ui.view.FontTextView;
import com.talviren.android.cruiserapi.bodymarkdown.utils.MarkdownStyle;

/**
 * View Formatter for Audio Type
 */
public class AudioPartFormatter {
    /**
     * Generate audio body article
     *
     * @param parent     parent view
     * @param inflater   parent inflater
     * @param markdownEmbedPart part of embed content of an audio
     * @param actionCallback {@link MarkdownEmbedRenderer.EmbedActionCallback}
     * @param style  MarkdownStyle with embed custom typeface
     * @return the view to add to parent
     */
    public static View configureAudioPartBody(final MarkdownEmbedPart markdownEmbedPart,
                                              ViewGroup parent, LayoutInflater inflater, final MarkdownEmbedRenderer.EmbedActionCallback actionCallback, MarkdownStyle style) {
        View audioLayout = inflater.inflate(R.layout.embed_audio, parent, false);
        FontTextView embedTitle = (FontTextView) audioLayout.findViewById(R.id.embedAudioTitle);
        // The typeface is optional; without one the layout's own font is kept.
        Typeface embedTypeface = style.getEmbedTypeface();
        if (embedTypeface != null) {
            embedTitle.setTypeface(embedTypeface);
        }
        // With no audio data the layout is still returned, but tapping it does nothing.
        if (markdownEmbedPart != null && markdownEmbedPart.getEmbedAudio() != null) {
            audioLayout.setOnClickListener(new BodyGenerator.AudioOnClickListener(markdownEmbedPart.getEmbedAudio(), actionCallback));
        }
        return audioLayout;
    }
}
