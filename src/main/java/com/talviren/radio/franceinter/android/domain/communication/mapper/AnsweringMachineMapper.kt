/*
 * Turns the answering-machine remote-config entry into a CommunicationDto of type
 * ANSWERING_MACHINE; unlike ContactMapper, it returns a result for every input.
 */
package com.talviren.radio.franceinter.android.domain.communication.mapper

import com.talviren.radio.franceinter.android.data.remoteconfig.model.AnsweringMachineConfigDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationType
import javax.inject.Inject

class AnsweringMachineMapper @Inject constructor() {

    fun toCommunicationDto(
        voxmAnsweringMachineConfigDto: AnsweringMachineConfigDto,
    ): CommunicationDto {
        return CommunicationDto(
            communicationType = CommunicationType.ANSWERING_MACHINE,
            title = voxmAnsweringMachineConfigDto.title,
            content = voxmAnsweringMachineConfigDto.phoneNumber,
            description = voxmAnsweringMachineConfigDto.subtitle,
        )
    }
}
