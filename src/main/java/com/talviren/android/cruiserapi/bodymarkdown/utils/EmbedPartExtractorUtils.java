/*
 * Splits a {% … %} tag into a type and an id. It tries the form with a literal embed keyword first
 * and falls back to the bare two-word form.
 */
package com.talviren.android.cruiserapi.bodymarkdown.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talviren.android.cruiserapi.bodymarkdown.model.EmbedPartToken;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmbedPartExtractorUtils {

    private static final String TWO_PARAMETERS_REGEX = "\\{\\% (.*) (.*) \\%\\}";

    private static final String THREE_PARAMETERS_REGEX = "\\{\\% embed (.*) (.*) \\%\\}";

    @NonNull
    public static EmbedPartToken getEmbedToken(@NonNull String embedPartText) {
        EmbedPartToken embedPartToken = tokenizeEmbedPart(embedPartText, THREE_PARAMETERS_REGEX);

        if (embedPartToken == null) {
            embedPartToken = tokenizeEmbedPart(embedPartText, TWO_PARAMETERS_REGEX);
        }

        return embedPartToken;
    }

    @Nullable
    private static EmbedPartToken tokenizeEmbedPart(@NonNull String embedPartText, @NonNull String regex) {
        Matcher matcherEmbedPart = Pattern.compile(regex, Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(embedPartText);
        if (matcherEmbedPart.find()) {
            String embedPartId = matcherEmbedPart.group(2).trim();
            String embedPartType = matcherEmbedPart.group(1).trim();
            return new EmbedPartToken(embedPartId, embedPartType);
        }

        return null;
    }
}
