/*
 * Binds one show row of a list. The constructor looks up the cover image, three text views and the
 * favourite icon once. bindView fills them from a ShowDto, or blanks them when the DTO is null.
 * setListener sends clicks on the whole row and on the favourite icon to one listener, tagging
 * both with the row position so the listener can find the item. Text views with empty values are
 * hidden so a recycled row never keeps text from a show it displayed before.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder;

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
import com.squareup.picasso.Picasso;

public class ShowViewHolder extends RecyclerView.ViewHolder {

    private final ImageView coverImageView;
    private final TextView titleTextView;
    private final TextView authorsTextView;
    private final TextView airtimeTextView;
    private final ImageView favouriteButton;

    public ShowViewHolder(View v) {
        super(v);
        this.coverImageView = (ImageView) v.findViewById(R.id.ivPresenterShow);
        this.titleTextView = (TextView) v.findViewById(R.id.textTitleShow);
        this.authorsTextView = (TextView) v.findViewById(R.id.textPresentersShow);
        this.airtimeTextView = (TextView) v.findViewById(R.id.textAirTimeShow);
        this.favouriteButton = (ImageView) v.findViewById(R.id.item_view_show_favourite);
    }


    public void bindView(Picasso picasso, ShowDto showDto, boolean isFavourite) {
        // A random placeholder is drawn on every bind, so a row may show a different one each time
        // it is rebound; the same id serves as the blank cover, the loading placeholder and the
        // error image.
        final int placeHolderResIdRect = PlaceHolderResIds.getRandom().rectSmallResId;


        // Only the three text views and the cover are touched in this branch; the favourite icon
        // keeps whatever image a previous bind gave it.
        if (showDto == null) {
            // Show blank
            this.titleTextView.setVisibility(View.GONE);
            this.authorsTextView.setVisibility(View.GONE);
            this.airtimeTextView.setVisibility(View.GONE);
            this.coverImageView.setImageResource(placeHolderResIdRect);

        } else {
            // Show title, authors, airtime, image
            // Title
            final String title = showDto.getTitle();
            // TextUtils.isEmpty is true for both null and "", so either hides the view; both
            // branches set visibility explicitly because a recycled holder may arrive with the
            // view GONE from an earlier row.
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setText(StringFormatUtils.capitalizeFirstLetter(title));
                titleTextView.setVisibility(View.VISIBLE);
            }

            // Authors
            final String authors = showDto.getAuthors();
            if (TextUtils.isEmpty(authors)) {
                authorsTextView.setVisibility(View.GONE);
            } else {
                // The authors string is passed as the format argument of the by_authors resource;
                // the resources are taken from the title view, which belongs to the same row.
                final String byAuthor = titleTextView.getResources().getString(R.string.by_authors, authors);
                authorsTextView.setText(byAuthor);
                authorsTextView.setVisibility(View.VISIBLE);
            }

            // Airtime
            final String airtime = showDto.getAirTime();
            if (!TextUtils.isEmpty(airtime)) {
                airtimeTextView.setText(StringFormatUtils.capitalizeFirstLetter(airtime));
                airtimeTextView.setVisibility(View.VISIBLE);
            } else {
                airtimeTextView.setVisibility(View.GONE);
            }

            // Change state of favourite
            int favRId = isFavourite ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off;
            // Set on every non-null bind, so a recycled row shows this show's favourite state and
            // not the previous one's.
            favouriteButton.setImageResource(favRId);

            // Show image
            picasso //
                    .load(ImageUrlTools.getImageUrl(coverImageView.getContext(), showDto.getImageId(), ImageUrlTools.Preset.PROGRAMS_SHOW_COVER)) //
                    .error(placeHolderResIdRect) //
                    .placeholder(placeHolderResIdRect) //
                    .noFade() //
                    .into(coverImageView);

        }
    }


    /**
     * Both views share one listener, so it has to tell them apart by the clicked view and read the
     * position back from the tag under tag_show_item_position, stored as a boxed Integer. The tag
     * holds only the position passed in, so it stays correct only if this is called again whenever
     * the holder moves to another position.
     */
    public void setListener(int position, View.OnClickListener listener) {
        this.itemView.setOnClickListener(listener);
        this.itemView.setTag(R.id.tag_show_item_position, position);

        this.favouriteButton.setOnClickListener(listener);
        this.favouriteButton.setTag(R.id.tag_show_item_position, position);
    }

}
