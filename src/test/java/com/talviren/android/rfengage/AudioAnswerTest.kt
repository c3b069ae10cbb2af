/*
 * Drives the voice answer flow of the engagement sheet inside MainActivity and checks the
 * confirmations that StubServer recorded for the engagement service. recordAnswer opens the sheet
 * on an InteractionDto, taps the action button twice, writes the audio file the screen uploads and
 * taps send. confirmed then waits for the success message and returns the last confirmation. The
 * final test skips the UI and calls SendAudioUseCase on a repository built by hand. settle, from
 * ServiceScreensTest, runs pending work between steps.
 */
package com.talviren.android.rfengage

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.talviren.android.rfengage.data.common.google.GoogleApi
import com.talviren.android.rfengage.data.common.voxm.VoxmApi
import com.talviren.android.rfengage.data.interaction.InteractionRepositoryImpl
import com.talviren.android.rfengage.data.mapper.SegmentChoiceMapper
import com.talviren.android.rfengage.data.mapper.VoxmSegmentMapper
import com.talviren.android.rfengage.data.mapper.VoxmStatusMapper
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.talviren.radio.franceinter.android.screen.ServiceScreensTest.Companion.settle
import stubs.webapi.StubServer

/**
 * A voice answer, from the engagement sheet the main screen opens on an audio interaction of the
 * stand-in engagement service: recorded, the listener's details asked (the show asks for a
 * first name), uploaded to the address the service hands out and confirmed; an interaction that
 * asks for no details sends the answer straight after recording.
 */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class, qualifiers = "w411dp-h891dp")
class AudioAnswerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Taps the view, then lets pending work run so the screen has reacted before the next step.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Sets the text directly, without key events, then lets pending work run.
     */
    private fun View.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
        settle(5)
    }

    /** Opens the main screen's engagement sheet on an interaction, records and sends the answer. */
    private fun recordAnswer(interaction: InteractionDto, question: String): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Granted before the sheet opens, since recording needs it.
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        settle()
        main.openInteraction(interaction, "Midi carré", "Message vocal")
        settle()
        // Found by its tag; the cast fails if some other fragment holds the tag.
        val sheet = main.supportFragmentManager.findFragmentByTag("EngageDialogFragment") as DialogFragment
        val view = sheet.requireView()
        // Checks that the sheet is showing the expected interaction before recording.
        assertEquals(question, view.findViewById<TextView>(R.id.tv_poll_question).text.toString())

        // Record, stop; the platform's recorder would have written the file the screen names.
        view.click(R.id.iv_action_button)
        view.click(R.id.iv_action_button)
        // The file name must match the one the screen uploads; a few bytes are enough because only
        // the upload and its confirmation are checked.
        File(main.filesDir, "talviRen.wav").writeBytes("RIFF\u0000\u0000\u0000\u0000WAVEfmt ".toByteArray())
        view.click(R.id.tv_send_recording)
        return main to view
    }

    /** The sending screen's confirmation, then what the stand-in engagement service was told. */
    private fun confirmed(main: MainActivity, view: View, segment: Int): Map<String, Any?> {
        // Up to 30 rounds of settle(5), stopping at the first round whose sending message shows
        // the success text; it is null if none does, and the check below then fails.
        val message = (1..30).firstNotNullOfOrNull {
            settle(5)
            view.findViewById<TextView>(R.id.tv_audio_sending_message)?.takeIf { it.text == main.getString(R.string.audio_sending_success) }
        }
        assertNotNull(message)
        // last() is used because confirmations from earlier tests stay on the server; the segment
        // equals the interaction's first argument.
        val confirmation = StubServer.start().voxmConfirmations().last()
        assertEquals(segment, confirmation["segment"])
        assertEquals(1, confirmation["channel_id"])
        return confirmation
    }

    @Test
    fun aRecordedAnswerWithTheListenersFirstNameIsUploadedAndConfirmed() {
        val (main, view) = recordAnswer(
            InteractionDto(102, "seg-102", "space-12", "Racontez votre trajet du matin", null),
            "Enregistrez un message de 60 secondes.",
        )

        // The first name is required: without it the form is refused and nothing is sent.
        val nickname = view.findViewById<TextInputLayout>(R.id.il_nickname)
        // This interaction does not ask for a phone number.
        assertEquals(View.GONE, view.findViewById<View>(R.id.il_phone).visibility)
        // The consent box is ticked so that the missing first name is the only reason the form can
        // be refused.
        view.click(R.id.consent_checkBox)
        view.click(R.id.bt_next)
        assertEquals(main.getString(R.string.info_form_error), ShadowToast.getTextOfLatestToast())
        assertEquals(main.getString(R.string.info_nick_error), nickname.error?.toString())
        // No sending message view exists, so the sheet stayed on the form.
        assertNull(view.findViewById<View>(R.id.tv_audio_sending_message))

        view.type(R.id.et_nickname, "Ana")
        view.type(R.id.et_city, "Lyon")
        view.click(R.id.bt_next)
        // The details arrive as a JSON string holding the first_name and city keys.
        val details = confirmed(main, view, 102)["extra_user_information"].toString()
        assertTrue(details, details.contains("\"first_name\":\"Ana\"") && details.contains("\"city\":\"Lyon\""))
    }

    @Test
    fun anAnswerToAnInteractionAskingNoDetailsIsSentStraightAfterRecording() {
        val (main, view) = recordAnswer(
            InteractionDto(104, "seg-104", "space-13", "Votre chanson du soir", null),
            "Dites-nous quelle chanson vous accompagne ce soir.",
        )
        // There is no Next button because no details form is shown.
        assertNull(view.findViewById<View>(R.id.bt_next))
        // With no details asked, an empty JSON object is sent.
        assertEquals("{}", confirmed(main, view, 104)["extra_user_information"])
    }

    @Test
    fun aSentAnswerIsNotSentAgainWhenTheScreenIsRecreated() {
        val (main, view) = recordAnswer(
            InteractionDto(104, "seg-104", "space-13", "Votre chanson du soir", null),
            "Dites-nous quelle chanson vous accompagne ce soir.",
        )
        confirmed(main, view, 104)
        val sent = StubServer.start().voxmConfirmations().size
        // Recreating the activity must not send the answer a second time.
        main.recreate()
        // A long settle gives any repeat send time to reach the server before the count is
        // compared.
        settle(30)
        assertEquals(sent, StubServer.start().voxmConfirmations().size)
    }

    @Test
    fun anAnswerWithAccentedDetailsIsConfirmed() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val file = File(app.filesDir, "talviRen.wav").apply { writeBytes("RIFF".toByteArray()) }
        val repository = InteractionRepositoryImpl(
            VoxmApi(app), SegmentChoiceMapper(), VoxmStatusMapper(), VoxmSegmentMapper(), GoogleApi()
        )
        val sent = SendAudioUseCase(repository).exec("space-12", 1, 102, file.path, UserInformation(firstName = "Zoé", city = "Besançon"))
        // The use case reports Success only once the upload and confirmation have gone through.
        assertTrue(sent is Result.Success)
        val details = StubServer.start().voxmConfirmations().last()["extra_user_information"].toString()
        // The details are parsed back with Gson, so the accented name is compared after decoding,
        // whatever escaping was used on the wire.
        assertEquals("Zoé", Gson().fromJson(details, Map::class.java)["first_name"])
    }
}
