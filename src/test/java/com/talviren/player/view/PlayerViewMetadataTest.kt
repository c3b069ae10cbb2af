/*
 * Exercises PlayerView under Robolectric with media session state and metadata. A helper builds a
 * themed activity whose content is a CoordinatorLayout holding the PlayerView. DataMapper turns
 * the state and metadata into data, which the view's DefaultBinder pushes into the collapsed and
 * expanded title views. Other tests check the ad progress that ProgressMapper produces, that
 * collapseThenExecute runs its action when the view is already collapsed, and that
 * AdaptiveAutoScrollTextView in forever mode scrolls at its pace and each pass ends at the same
 * place.
 */
package com.talviren.player.view

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talviren.player.playback.PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY
import com.talviren.player.playback.PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY
import com.talviren.player.view.autobinder.mapper.DataMapper
import com.talviren.player.view.autobinder.mapper.ProgressMapper
import com.talviren.player.view.binder.DefaultBinder
import com.talviren.player.view.binder.model.ProgressAdDto
import com.talviren.player.view.components.AdaptiveAutoScrollTextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The player views show the playing item: its session metadata, mapped as the auto binder maps
 * it, reaches the collapsed and the expanded player through the view's binder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerViewMetadataTest {

    /**
     * Builds the activity in steps: the theme is set before create so Material components can
     * inflate, and the content is set before start, resume and visible so the views are attached
     * and laid out.
     */
    private fun playerView(): Pair<AppCompatActivity, PlayerView> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        controller.create()
        // PlayerView's state takes BottomSheetBehavior values, and such a behavior works only
        // inside a CoordinatorLayout.
        val coordinator = CoordinatorLayout(activity)
        val playerView = PlayerView(activity)
        coordinator.addView(
            playerView,
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        activity.setContentView(coordinator)
        controller.start().resume().visible()
        return activity to playerView
    }

    /**
     * A function, so each call builds fresh metadata with a media id, a title and a subtitle.
     */
    private fun metadata() = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "/1234.aod")
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "Le journal de midi")
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "L'actualité de la mi-journée")
        .build()

    /**
     * Playing from position 0 at normal speed.
     */
    private val playing = PlaybackStateCompat.Builder()
        .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1f)
        .build()

    /**
     * Reads the text of a TextView inside this player view.
     */
    private fun PlayerView.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun playingItemShowsInCollapsedAndExpandedPlayer() {
        val (activity, playerView) = playerView()

        // The fourth argument is false here and true in the ad test; it is the only input that
        // differs between the two.
        val data = DataMapper(activity.resources).from(playing, metadata(), null, false, 0)
        (playerView.binder as DefaultBinder).setData(data)
        // Runs posted view updates before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Le journal de midi", playerView.text(R.id.view_collapsed_player_title_one_textview))
        assertEquals("L'actualité de la mi-journée", playerView.text(R.id.view_collapsed_player_title_two_textview))
        // The expanded player shows the same title.
        assertEquals("Le journal de midi", playerView.text(R.id.view_expanded_player_title_one_textview))
    }

    @Test
    fun advertisementIsTitledAsSuchAndDimmed() {
        val (activity, playerView) = playerView()

        val data = DataMapper(activity.resources).from(playing, metadata(), null, true, 0)
        (playerView.binder as DefaultBinder).setData(data)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            activity.getString(R.string.pv_ad_prefix, "Le journal de midi"),
            playerView.text(R.id.view_collapsed_player_title_one_textview)
        )
        // The mapped data itself carries half alpha for the expanded content line.
        assertEquals(0.5f, data.expandedContentLineAlpha)
    }

    @Test
    fun anAdCountsDownToItsSkip() {
        // Paused 10 s into an item whose duration extra is 30 s.
        val tenSecondsIn = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_PAUSED, 10_000L, 1f)
            .setExtras(Bundle().apply {
                putInt(PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY, 256)
                putLong(PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY, 30_000L)
            })
            .build()
        // Metadata flagged as an advertisement.
        val ad = MediaMetadataCompat.Builder().putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1L).build()

        // The cast fails unless the mapper picks its ad progress type for this state and metadata.
        val progress = ProgressMapper.from(tenSecondsIn, ad) as ProgressAdDto

        // The expected 20 000 ms equals the 30 000 ms duration less the 10 000 ms position.
        assertEquals(20_000L, progress.adTimeLeftBeforeSkip)
        assertTrue(progress.isAdTimeEndPrefixVisible)
        // With time still left before the skip, the skip button stays disabled.
        assertFalse(progress.isSkipButtonEnable)
    }

    @Test
    fun collapseThenExecuteRunsAtOnceWhenAlreadyCollapsed() {
        val (_, playerView) = playerView()
        playerView.collapse()
        // Two seconds of looper time let any collapse settle before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, playerView.state)

        var ran = false
        // Already collapsed, so the action must run without waiting for a state change.
        playerView.collapseThenExecute { ran = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ran)
    }

    /**
     * Native graphics lets the paint measure real glyphs, so text widths and scroll offsets have
     * real values.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun titleSetToScrollForeverMarqueesAtTheDefaultPaceAndRepeats() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // Sets the scroll_mode attribute as a layout file would.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.scroll_mode, "mode_forever")
            .build()
        val title = AdaptiveAutoScrollTextView(activity, attrs)
        title.layoutParams = ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Exactly 400 px wide and at most 200 px high; layout then places the view at that size.
        title.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST)
        )
        title.layout(0, 0, 400, title.measuredHeight)
        // Repeated four times so the text is far wider than the 400 px view.
        val text = "Le journal de midi, l'actualité de la mi-journée. ".repeat(4)
        title.text = text
        // The text's measured width in pixels, used to bound the scroll below.
        val textWidth = Rect().also { title.paint.getTextBounds(text, 0, text.length, it) }.width()

        title.startScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 + 1500))
        // computeScroll moves scrollX to the scroller's current place; without it scrollX would
        // not reflect the elapsed time.
        title.computeScroll()

        // Over 1.5 s of its 10 s rolling interval the text moves by about a tenth of its width.
        assertTrue("scrolled ${title.scrollX} of $textWidth", title.scrollX in 1 until textWidth / 5)

        // The first pass ends, then the repeat starts from the text's start and ends as it did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        title.computeScroll()
        assertEquals(textWidth - 200, title.scrollX)
        // Checked again after a second full wait, so a repeat that ended anywhere else would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        title.computeScroll()
        assertEquals(textWidth - 200, title.scrollX)
    }
}
