/*
 * Builds the placeholder view shown for an embed part: a default layout holding the part's default
 * title and, when its type is a known service, that service's icon. getIconByService maps a type
 * string to a drawable resource and returns 0 for anything unrecognised. generateEmbedLayout
 * treats that 0 as no icon.
 */
package com.talviren.android.cruiserapi.bodymarkdown.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.talviren.android.cruiserapi.bodymarkdown.ui.view.FontTextView;
import com.squareup.picasso.Picasso;

public class EmbedPartUtils {

    @NonNull
    public static RelativeLayout generateEmbedLayout(@NonNull ViewGroup view, @NonNull LayoutInflater inflater, @NonNull MarkdownEmbedPart markdownEmbedPart) {
        // Inflated with attachToRoot false, so the parent's layout params apply but adding the
        // view is left to the caller.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.embed_default, view, false);

        FontTextView fontTextView = (FontTextView) layout.findViewById(R.id.serviceEmbedText);
        fontTextView.setText(markdownEmbedPart.getDefaultTitle());

        ImageView serviceImageView = (ImageView) layout.findViewById(R.id.serviceIcon);
        int drawableResId = getIconByService(markdownEmbedPart.getEmbedPartType());
        // With 0, the icon view keeps whatever the layout gave it. A non-zero resource is loaded
        // into it by Picasso.
        if (drawableResId != 0) {
            Picasso.get()
                   .load(drawableResId)
                   .into(serviceImageView);
        }

        return layout;
    }

    /**
     * Matches the type exactly and case-sensitively, e.g. "dailymotion" gives its icon while
     * "Dailymotion" or "youtube" gives 0.
     */
    public static int getIconByService(@NonNull String serviceId) {
        int drawableResId;
        switch (serviceId) {
            case "twitter":
                drawableResId = R.drawable.ic_service_twitter;
                break;

            case "soundcloud":
                drawableResId = R.drawable.ic_service_soundcloud;
                break;

            case "scribblelive":
                drawableResId = R.drawable.ic_service_scribblelive;
                break;

            case "dailymotion":
                drawableResId = R.drawable.ic_service_dailymotion;
                break;

            case "facebook":
                drawableResId = R.drawable.ic_service_facebook;
                break;

            default:
                drawableResId = 0;
                break;
        }

        return drawableResId;
    }
}
