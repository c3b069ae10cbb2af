/*
 * Turns one raw embed tag into a MarkdownEmbedPart. The tag text is stripped of line breaks, and
 * EmbedPartExtractorUtils splits it into a type and an id. The type then picks which collection of
 * the supplied Embeds holds the matching data. Audio and image types use their own maps keyed by
 * id, while every other type goes through a two-level map keyed first by type and then by id.
 */
package com.talviren.android.cruiserapi.bodymarkdown.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talviren.android.cruiserapi.bodymarkdown.model.EmbedPartToken;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedImage;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedOther;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.utils.EmbedPartExtractorUtils;
import com.talviren.android.cruiserapi.publicapi.model.EmbedOther;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;

import java.util.Map;

public class BodyEmbedParser {

    private static final String TAG = BodyEmbedParser.class.getSimpleName();

    /**
     * Removes every carriage return and line feed, so a tag that spans lines reaches the tokenizer
     * as a single line.
     */
    @NonNull
    private String cleanEmbedContent(@NonNull String embedContent) {
        return embedContent.replaceAll("(\\r|\\n)", "");
    }

    @NonNull
    public MarkdownEmbedPart parse(@NonNull String embedContent, @Nullable Embeds embeds) throws Exception {
        // Clean the embed tag
        String cleanedEmbedContent = cleanEmbedContent(embedContent);

        // Get embed part token
        EmbedPartToken embedPartToken = EmbedPartExtractorUtils.getEmbedToken(cleanedEmbedContent);

        // Generate markdown embed part
        switch (embedPartToken.getEmbedPartType()) {
            case "audio": {
                MarkdownEmbedAudio markdownEmbedAudio = new MarkdownEmbedAudio(embeds.getAudios().get(embedPartToken.getEmbedPartId()));
                return new MarkdownEmbedPart(embedPartToken.getEmbedPartId(), embedPartToken.getEmbedPartType(), markdownEmbedAudio);
            }

            case "image": {
                MarkdownEmbedImage markdownEmbedImage = new MarkdownEmbedImage(embeds.getImages().get(embedPartToken.getEmbedPartId()));
                return new MarkdownEmbedPart(embedPartToken.getEmbedPartId(), embedPartToken.getEmbedPartType(), markdownEmbedImage);
            }

            // Any type other than audio or image resolves through the two-level map, e.g. "{%
            // embed twitter 123 %}" reads others["twitter"]["123"]. A null embeds, or a type
            // absent from others, throws here, and BodyMarkdownParser logs that and leaves the tag
            // out.
            default: {
                Map<String, EmbedOther> embedOthers = embeds.getOthers().get(embedPartToken.getEmbedPartType());
                MarkdownEmbedOther markdownEmbedOther = new MarkdownEmbedOther(embedOthers.get(embedPartToken.getEmbedPartId()));
                return new MarkdownEmbedPart(embedPartToken.getEmbedPartId(), embedPartToken.getEmbedPartType(), markdownEmbedOther);
            }
        }
    }
}
