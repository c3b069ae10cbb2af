package com.talviren.android.cruiserapi.bodymarkdown.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedImage;

public class LegendUtils {

    @NonNull
    public static String createLegendFromMarkdownEmbedImage(@Nullable MarkdownEmbedImage markdownEmbedImage) {
        StringBuilder legend = new StringBuilder("");
        if (markdownEmbedImage == null) {
            return legend.toString();
        }

        if (!TextUtils.isEmpty(markdownEmbedImage.getLegend())) {
            legend.append(markdownEmbedImage.getLegend());
        }

        if (!TextUtils.isEmpty(markdownEmbedImage.getCopyright())) {
            legend.append(TextUtils.isEmpty(legend.toString()) ? "© " : " © ");
            legend.append(markdownEmbedImage.getCopyright());
        }

        if (!TextUtils.isEmpty(markdownEmbedImage.getAuthor())) {
            // The separator is used only when some earlier part is present, so the result never
            // starts with " / ".
            legend.append(!TextUtils.isEmpty(legend.toString()) ? " / " : "");
            legend.append(markdownEmbedImage.getAuthor());
        }

        return legend.toString();
    }
}
