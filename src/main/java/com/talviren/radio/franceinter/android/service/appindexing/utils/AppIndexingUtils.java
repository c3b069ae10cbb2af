/*
 * Turns a ShowDto into a Firebase App Indexing music album entry and pushes indexables to the
 * device's app index. createAppIndexingShow builds the entry, and saveIndexable submits what the
 * caller builds from it.
 */
package com.talviren.radio.franceinter.android.service.appindexing.utils;

import android.content.Context;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.appindexing.builders.MusicAlbumBuilder;
import com.google.firebase.appindexing.builders.MusicGroupBuilder;
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto;
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset;
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils;

public class AppIndexingUtils {

    /**
     * Same name as the query parameter written into the show URL below.
     */
    public static final String KEY_URI_TRACKING_VALUE = "app_indexing_tracking_value";

    public static void saveIndexable(Indexable indexable, Context context) {
        // FirebaseAppIndex.update inserts the entry or refreshes an existing one for this app.
        FirebaseAppIndex.getInstance(context).update(indexable);
    }

    public static MusicAlbumBuilder createAppIndexingShow(final Context context, ShowDto showDto, final String baseUrl) {
        // Stays null when showDto is null, so callers must check the result before building it.
        MusicAlbumBuilder musicAlbumBuilder = null;
        if (showDto != null) {

            //Builder content
            musicAlbumBuilder = Indexables.musicAlbumBuilder()
                    .setName(showDto.getTitle())
                    .setUrl("franceinter://show/" + showDto.getId() + "?app_indexing_tracking_value=APP_INDEXING_SHOW");

            String showImageIdUrl = PictureUtils.INSTANCE.getImageUrl(context, baseUrl, showDto.getImageId(), PicturePreset.COMMUNICATION_VIEW_COVER);

            // An empty image URL leaves the entry without an image instead of setting a blank one.
            if (!TextUtils.isEmpty(showImageIdUrl)) {
                musicAlbumBuilder.setImage(showImageIdUrl);
            }

            String personalities = StringFormatUtils.generatePersonalitiesText(context, showDto);

            // The artist group is attached only when there is personalities text, and it reuses
            // the show image.
            if (!TextUtils.isEmpty(personalities)) {
                MusicGroupBuilder musicGroupBuilder = Indexables.musicGroupBuilder();
                musicGroupBuilder.setName(personalities);
                if (!TextUtils.isEmpty(showImageIdUrl)) {
                    musicGroupBuilder.setImage(showImageIdUrl);
                }
                musicAlbumBuilder.setByArtist(musicGroupBuilder);
            }


        }

        return musicAlbumBuilder;
    }


}
