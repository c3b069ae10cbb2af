/*
 * Sends contact messages through CommunicationDataRepository to StubServer, which is started once
 * for the class. The repository sends over an OkHttp client whose interceptor records every
 * outgoing request. The repository also keeps the sender's name and email in shared preferences,
 * and it turns a refused request into a DataException. Each test gets a new repository and a new
 * request list, while the server stays up for the whole class.
 */
package com.talviren.radio.franceinter.android.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.communication.CommunicationDataRepository
import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.webapi.StubServer

/** The contact form's message, sent through the communication repository to the stand-in web service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunicationTest {

    companion object {
        /**
         * Runs once before any test in the class, so the server is up before the first message is
         * sent.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val sent = mutableListOf<Request>()
    private val repository = CommunicationDataRepository(
        Gson(),
        OkHttpClient.Builder()
            .addInterceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) }
            .build(),
        SharedPreferencesManager(context),
        RemoteConfigDatastore(FirebaseRemoteConfig.getInstance(), context),
    )

    @Test
    fun aMessageIsPostedAndTheSenderIsKeptUntilForgotten() {
        repository.sendMessage("contact@radio.example", "Ana <ana@mail.example>", "Une question", "Bonjour", true)
        // single() also fails if one message produced more than one request.
        assertEquals("POST", sent.single().method)

        repository.communicationLocalUserData = CommunicationLocalUserData("Ana", "ana@mail.example")
        assertEquals("ana@mail.example", repository.communicationLocalUserData!!.email)
        // Assigning null clears the stored sender, so the read that follows returns null.
        repository.communicationLocalUserData = null
        assertNull(repository.communicationLocalUserData)
    }

    @Test
    fun aMessageTheServiceRefusesIsADataError() {
        try {
            // The empty fourth argument is the message body.
            repository.sendMessage("contact@radio.example", "Ana <ana@mail.example>", "Sujet", "", false)
            fail("an empty body is refused by the service")
        } catch (e: DataException) {
            // The exception message carries the 400 status of the refused request.
            assertTrue(e.message!!.contains("400"))
        }
    }
}
