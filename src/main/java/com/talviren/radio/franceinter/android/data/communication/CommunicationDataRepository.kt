/*
 * Domain-facing repository for the communication form. It builds a CommunicationData from the form
 * fields and posts it through a CommunicationDatastore it creates itself, turning every status but
 * 200 into a DataException. It stores and reads the sender's data through the same datastore, and
 * reads the answering machine list from RemoteConfigDatastore.
 */
package com.talviren.radio.franceinter.android.data.communication

import com.google.gson.Gson
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.communication.model.CommunicationData
import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.remoteconfig.model.AnsweringMachineConfigDto
import com.talviren.radio.franceinter.android.domain.communication.CommunicationRepository
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Concrete implementation of [CommunicationRepository]: messages and sender data go through
 * [CommunicationDatastore], the answering machines come from the remote config.
 */
class CommunicationDataRepository @Inject constructor(
    gson: Gson,
    okHttpClient: OkHttpClient,
    sharedPreferencesManager: SharedPreferencesManager,
    private val remoteConfigDatastore: RemoteConfigDatastore,
) : CommunicationRepository {

    /**
     * Built here from the injected pieces rather than injected itself, so each repository has its
     * own datastore instance.
     */
    private val communicationDatastore =
        CommunicationDatastore(gson, okHttpClient, sharedPreferencesManager)

    /**
     * A missing remote list becomes an empty list, so callers never get null.
     */
    override fun getAnsweringMachineConfigs(): List<AnsweringMachineConfigDto> =
        remoteConfigDatastore.answeringMachineConfigs.orEmpty()

    /**
     * Any answer other than 200 is a failure.
     */
    @Throws(DataException::class)
    override fun sendMessage(
        program: String,
        category: String,
        topic: String,
        content: String,
        broadcast: Boolean
    ) {
        // Network failures already arrive as a DataException from the datastore; the check below
        // covers answers that did arrive.
        val httpCode = communicationDatastore.sendMessage(
            CommunicationData(program, category, topic, content, broadcast)
        )
        // An answer of 201 or 204 throws too, with the code in the message.
        if (httpCode != 200) {
            throw DataException("Bad Http code returned $httpCode")
        }
    }

    /**
     * Null when nothing usable is stored, including when the stored JSON can't be parsed.
     */
    override fun getCommunicationLocalUserData(): CommunicationLocalUserData? =
        communicationDatastore.getCommunicationLocalUserData()

    override fun setCommunicationLocalUserData(communicationLocalUserData: CommunicationLocalUserData?) {
        // Delegates to the datastore, where null replaces what is stored.
        communicationDatastore.setCommunicationLocalUserData(communicationLocalUserData)
    }
}
