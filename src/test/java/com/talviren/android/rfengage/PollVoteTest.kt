/*
 * Builds the poll-voting path by hand from its concrete repository, mappers and API clients, then
 * drives it through two use cases against StubServer, which a class-level hook starts once before
 * any test. SendChoiceUseCase posts answers through InteractionRepositoryImpl, and
 * GetVoteResultsUseCase reads the tally back through the same repository instance. VoxmApi is
 * built from the Application context that Robolectric provides. The server has to remember the
 * first vote between calls, so the order matters: send, send again, then read the results.
 */
package com.talviren.android.rfengage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.talviren.android.rfengage.data.common.SharedPreferencesManager
import com.talviren.android.rfengage.data.common.google.GoogleApi
import com.talviren.android.rfengage.data.common.voxm.VoxmApi
import com.talviren.android.rfengage.data.interaction.InteractionRepositoryImpl
import com.talviren.android.rfengage.data.mapper.SegmentChoiceMapper
import com.talviren.android.rfengage.data.mapper.VoxmSegmentMapper
import com.talviren.android.rfengage.data.mapper.VoxmStatusMapper
import com.talviren.android.rfengage.data.userinformation.UserInformationRepositoryImpl
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.Voted
import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.webapi.StubServer

/**
 * A listener's poll answer, joined as the module's DI graph joins it, posted to the engagement
 * backend (the stand-in web service), counted in the results, and refused the second time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollVoteTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aPollAnswerIsCountedOnceADevice() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repository = InteractionRepositoryImpl(
            VoxmApi(app), SegmentChoiceMapper(), VoxmStatusMapper(), VoxmSegmentMapper(), GoogleApi()
        )
        val sendChoice = SendChoiceUseCase(repository, UserInformationRepositoryImpl(SharedPreferencesManager(Gson())))

        // Both sends use the same key and poll id 101 with different answers. The second one must
        // be refused, and the tally read below must hold exactly one vote, in the second of three
        // entries, labelled Non at 100 percent. If the second vote were counted, the count check
        // would fail.
        val first = sendChoice.exec(app, "space-key", 11, 101, 2)
        // The cast throws a ClassCastException if the use case returns anything other than
        // Result.Success, so a failed request fails the test with that exception rather than with
        // an assertion message.
        assertEquals(Voted.Success, (first as Result.Success).data)
        val again = sendChoice.exec(app, "space-key", 11, 101, 1)
        assertEquals(Voted.AlreadyVoted, (again as Result.Success).data)

        val results = (GetVoteResultsUseCase(repository).exec("space-key", 101) as Result.Success).data
        assertEquals(listOf(0, 1, 0), results.map { it.count })
        assertEquals(100, results.single { it.label == "Non" }.percentage)
    }
}
