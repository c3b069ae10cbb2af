/*
 * Builds the Hilt component chain by hand, from the retained component to the activity component
 * to the fragment component. That chain injects a detached DiffusionFragment, whose factory then
 * creates the view model. A media controller is connected through ShadowSessionTransportControls.
 * The test drives the view model and then the transport controls, and after each step it polls the
 * playback state with idleUntil until the expected state shows up.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import android.app.Activity
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.talviren.player.playback.mediaId
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.ShadowSessionTransportControls
import com.talviren.radio.franceinter.android.service.player.ShadowSessionTransportControls.Companion.idleUntil
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The diffusion screen's view model, as Hilt builds it for DiffusionFragment, loads an episode from
 * the stand-in web service and plays one of its show's other episodes: the playlist goes through
 * PlayerLaunchAodUseCase and the player domain to InterPlayerService, which plays the episode's
 * on-demand file; then pause, resume and stop.
 */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class, shadows = [ShadowSessionTransportControls::class])
class DiffusionPlayTest {

    /** The view model that the fragment's Hilt component injects (its ViewModelFactory). */
    private fun viewModel(application: InterApplication): DiffusionViewModel {
        // The holder's constructor is made accessible through reflection and given null creation
        // extras.
        val holder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
            .apply { isAccessible = true }.newInstance(null)
        // The singleton component's entry point (its interface is nested in a package-private
        // class, so it is reached by name).
        val retained = (Class.forName(RETAINED_ENTRY_POINT).getMethod("retainedComponentBuilder")
            .invoke(application.generatedComponent()) as ActivityRetainedComponentBuilder)
            .savedStateHandleHolder(holder).build()
        // The retained component doubles as the entry point that builds activity components. An
        // activity that was only built, never created, is enough for the builder.
        val activity = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint).activityComponentBuilder()
            .activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        // The fragment is never attached to an activity. It only receives injection.
        val fragment = DiffusionFragment()
        val component = (activity as FragmentComponentManager.FragmentComponentBuilderEntryPoint).fragmentComponentBuilder()
            .fragment(fragment).build()
        (component as DiffusionFragment_GeneratedInjector).injectDiffusionFragment(fragment)
        return fragment.viewModelFactory.create(DiffusionViewModel::class.java)
    }

    private companion object {
        /**
         * The $ names the nested interface by its binary class name. It is escaped so Kotlin does
         * not treat it as a template.
         */
        const val RETAINED_ENTRY_POINT =
            "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"
    }

    @Test
    fun playingAnotherEpisodeOfTheShowPlaysItsFileThenPausesResumesAndStops() {
        val application = RuntimeEnvironment.getApplication() as InterApplication
        // Only the domain half of the connection is used. Its media controller reports the
        // playback state.
        val (_, domain) = ShadowSessionTransportControls.connect(application)
        val viewModel = viewModel(application)

        // Loads episode diff-planetes-2 with the remaining arguments null or false.
        viewModel.init("diff-planetes-2", null, null, null, false)
        viewModel.loadScreen(application, false)
        // Waits until the list of the show's other episodes has arrived from the web service.
        idleUntil { viewModel.getViewStateStateFlow.value?.othersDiffusions != null }
        // Picks the available episode diff-planetes-1 from that list. first throws if it is
        // missing.
        val other = viewModel.getViewStateStateFlow.value!!.othersDiffusions!!
            .filterIsInstance<DiffusionListItemUi.AvailableDiffusion>().first { it.diffusionId == "diff-planetes-1" }

        viewModel.onPlayOtherDiffusion(other.diffusion)
        // Reads the controller's playback state afresh on every poll.
        val state = { domain.mediaController?.playbackState }
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_PLAYING })
        // The playing item's media id parses back to the chosen episode id.
        assertEquals("diff-planetes-1", MediaIdHelper.parseAodDiffusionId(state()!!.mediaId))

        val controls = domain.mediaController!!.transportControls
        controls.pause()
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_PAUSED })
        controls.play()
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_PLAYING })
        controls.stop()
        // A stop may settle on either STOPPED or NONE, and both are accepted.
        assertTrue(idleUntil { state()?.state == PlaybackStateCompat.STATE_STOPPED || state()?.state == PlaybackStateCompat.STATE_NONE })
    }
}
