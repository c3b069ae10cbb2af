/*
 * Sits between the screens and the communication repository. sendMessage first saves or clears the
 * sender's details, then sends, turning data failures into domain failures. The live listing
 * gathers the contacts from the live metadata and the answering machines configured for the same
 * show id. It then passes them through the same filter and sort used for any show's list, so both
 * paths share one rule for which communications the device can use and in what order.
 */
package com.talviren.radio.franceinter.android.domain.communication

import android.content.Context
import com.talviren.live_api.model.LiveMetadata
import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.domain.communication.mapper.AnsweringMachineMapper
import com.talviren.radio.franceinter.android.domain.communication.mapper.ContactMapper
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationType
import com.talviren.radio.franceinter.android.domain.communication.utils.CommunicationUtils
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import javax.inject.Inject

/**
 * The ways to reach a show (contacts, answering machine, message form) and the message form's
 * sending.
 */
class CommunicationUseCase @Inject constructor(
    private val communicationRepository: CommunicationRepository,
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val contactMapper: ContactMapper,
    private val answeringMachineMapper: AnsweringMachineMapper,
) {

    /**
     * Returns whatever the repository holds, which is null after a send made with saveUserData
     * off.
     */
    fun getCommunicationLocalUserData(): CommunicationLocalUserData? =
        communicationRepository.communicationLocalUserData

    /**
     * Sends the form's message to [recipient]. The sender's name and address are kept on the
     * device when [saveUserData] is set, and forgotten otherwise.
     */
    @Throws(DomainException::class)
    fun sendMessage(
        name: String,
        email: String,
        recipient: String,
        isEmailValid: Boolean,
        subject: String,
        body: String,
        saveUserData: Boolean,
    ) {
        // The details are stored or cleared before sending, so they change even when the send then
        // fails.
        communicationRepository.communicationLocalUserData =
            if (saveUserData) CommunicationLocalUserData(name, email) else null
        try {
            // The sender is formatted as the name, a space, then the address in angle brackets.
            communicationRepository.sendMessage(recipient, "$name <$email>", subject, body, isEmailValid)
        } catch (e: DataException) {
            throw DomainException(e)
        }
    }

    /**
     * The live show's contacts that the device can use, and its answering machine if the remote
     * config has one, in their display order.
     */
    fun getCommunicationsForLive(context: Context, metadata: LiveMetadata?): List<CommunicationDto> {
        // A null metadata gives no contacts, and any contact the mapper returns null for is
        // dropped.
        val contacts = metadata?.contacts.orEmpty().mapNotNull { contactMapper.toCommunicationDto(it) }
        // Without a show id, no answering machine is looked up at all.
        val answeringMachines = metadata?.showId?.let { showId ->
            communicationRepository.answeringMachineConfigs
                .filter { it.showId == showId }
                .map { answeringMachineMapper.toCommunicationDto(it) }
        }.orEmpty()
        // Contacts come before answering machines here, and the sort that follows orders by type.
        // Within one type this order is kept, because sortedBy is stable.
        return getCommunicationsForShow(context, contacts + answeringMachines)
    }

    /**
     * Keeps the communications the device can use, in their display order.
     */
    fun getCommunicationsForShow(context: Context, showConnections: List<CommunicationDto>): List<CommunicationDto> =
        showConnections
            .filter { isSupported(context, it) }
            .sortedBy { it.communicationType.sortPosition }

    /**
     * Web interactions and vocal messages are always kept. Other kinds depend on their content or
     * on whether the device can handle their connection type.
     */
    private fun isSupported(context: Context, communication: CommunicationDto): Boolean =
        when (communication.communicationType) {
            CommunicationType.INTERACTION_WEB,
            CommunicationType.VOCAL_MESSAGE -> true
            // Both null and empty content drop the answering machine.
            CommunicationType.ANSWERING_MACHINE -> !communication.content.isNullOrEmpty()
            else -> CommunicationUtils.isConnectionSupported(
                context,
                communication.communicationType.connectionType,
                communication.content
            )
        }
}
