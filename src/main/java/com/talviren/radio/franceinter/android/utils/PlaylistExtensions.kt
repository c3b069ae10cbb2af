/*
 * Builds the subtitle that shows where a playlist comes from, choosing a string resource by
 * playlist kind. Kinds not listed give an empty string.
 */
package com.talviren.radio.franceinter.android.utils

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.utils.ProgramsScheduleUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Output pattern for program days: two-digit day and month, then a four-digit year.
 */
private val PROGRAM_PLAYLIST_DAY_FORMAT = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)

/**
 * Branches are tested in order, so Playlist.Program.Chronics matches before the general
 * Playlist.Program branch. A Chronics playlist shows its originLabel as plain text. Any other
 * Program playlist has its originLabel parsed with ProgramsScheduleUtils.DAY_TAG_DATE_FORMAT and
 * reformatted with the day pattern.
 */
fun Playlist.getOriginLabel(context: Context): String = when (this) {
    is Playlist.Show ->
        context.getString(R.string.player_show_category_actuality_chronic_playlist_subtitle, showTitle)

    is Playlist.Actuality.Promoted ->
        context.getString(R.string.player_promoted_actuality_playlist_subtitle, sectionTitle)

    is Playlist.Actuality.Category ->
        context.getString(R.string.player_show_category_actuality_chronic_playlist_subtitle, categoryName)

    is Playlist.Actuality.TopYesterday ->
        context.getString(R.string.player_top_yesterday_playlist_subtitle)

    is Playlist.Program.Chronics ->
        context.getString(
            R.string.player_show_category_actuality_chronic_playlist_subtitle,
            originLabel
        )

    is Playlist.Program ->
        context.getString(
            R.string.player_program_playlist_subtitle,
            PROGRAM_PLAYLIST_DAY_FORMAT.format(ProgramsScheduleUtils.DAY_TAG_DATE_FORMAT.parse(originLabel))
        )

    is Playlist.FavouritesLastDiffusions ->
        context.getString(R.string.player_favourites_last_diffusions_playlist_subtitle)

    is Playlist.AlarmActuality ->
        context.getString(R.string.player_alarm_actuality_playlist_subtitle)

    is Playlist.AlarmFavouritesLastDiffusions ->
        context.getString(R.string.player_favourites_last_diffusions_playlist_subtitle)

    else -> EMPTY
}
