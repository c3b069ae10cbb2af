/*
 * Fills a favourite show card with title, authors and cover image, and sets the card header
 * background once the cover has loaded. Text fields are hidden when their value is empty. The
 * header background depends on the show: a native podcast gets a background tinted from the
 * cover's first colour, and any other show gets a plain one. setListener attaches a click listener
 * to the card and stores the show as the card's tag, so a shared listener can find out which show
 * was tapped.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds;
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils;
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FavouriteShowViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleTextView;
    private final TextView authorsTextView;
    private final ImageView coverImageView;
    private final View containerLayout;

    public FavouriteShowViewHolder(final View view) {
        super(view);
        coverImageView = view.findViewById(R.id.ivPresenterShow);
        titleTextView = view.findViewById(R.id.textTitleShow);
        authorsTextView = view.findViewById(R.id.textPresentersShow);
        containerLayout = view.findViewById(R.id.layout_container);
    }

    public void bindView(final Picasso picasso, final ShowDto show, final boolean isFavourite) {
        // The random placeholder is used only when show is null; for a real show Picasso uses the
        // show's own placeholder ids.
        final int placeHolderResId = PlaceHolderResIds.getRandom().rectSmallResId;

        if (show == null) {
            titleTextView.setVisibility(View.GONE);
            authorsTextView.setVisibility(View.GONE);
            coverImageView.setImageResource(placeHolderResId);
            return;
        }

        final String title = show.getTitle();
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            // The title is shown with its first letter capitalized, through StringFormatUtils.
            titleTextView.setText(StringFormatUtils.capitalizeFirstLetter(title));
            titleTextView.setVisibility(View.VISIBLE);
        }

        final String authors = show.getAuthors();
        if (TextUtils.isEmpty(authors)) {
            authorsTextView.setVisibility(View.GONE);
        } else {
            final Resources resources = titleTextView.getResources();
            // The authors string is inserted into the by_authors resource string, not shown on its
            // own.
            final String authorsLabel = resources.getString(R.string.by_authors, authors);
            authorsTextView.setText(authorsLabel);
            authorsTextView.setVisibility(View.VISIBLE);
        }

        final String coverUrl = ImageUrlTools.getImageUrl(coverImageView.getContext(), show.getImageId(), ImageUrlTools.Preset.FAVOURITE_SHOW_COVER);
        // noFade shows the loaded image at once instead of cross-fading from the placeholder.
        picasso.load(coverUrl)
                .error(show.getCoverPlaceHolderResIds().rectSmallResId)
                .placeholder(show.getCoverPlaceHolderResIds().rectSmallResId)
                .noFade()
                .into(coverImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The tint is taken from coverImageView's drawable, so it only makes sense
                        // here, after Picasso has set the loaded image.
                        if (show.isPodcastNatif()) {
                            containerLayout.setBackgroundResource(R.drawable.favourite_podcast_header_background);
                            // SRC_ATOP paints the colour only where the background drawable is
                            // opaque, keeping its shape.
                            containerLayout.getBackground().setColorFilter(ImageUrlTools.getFirstColor(coverImageView.getDrawable()), PorterDuff.Mode.SRC_ATOP);
                        } else {
                            containerLayout.setBackgroundResource(R.drawable.favourite_show_header_background);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    public void setListener(ShowDto show, final View.OnClickListener listener) {
        containerLayout.setOnClickListener(listener);
        containerLayout.setTag(show);
    }
}
