package com.talviren.radio.franceinter.android.domain.communication;

import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData;
import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.data.remoteconfig.model.AnsweringMachineConfigDto;

import java.util.List;

/**
 * This interface define the communication repository methods.
 */
public interface CommunicationRepository {
    /**
     * @return the configurations for the answering machine
     */
    List<AnsweringMachineConfigDto> getAnsweringMachineConfigs();

    /**
     * Sends a message
     *
     * @param program   the program to whom the message is send
     * @param category  the category of the message
     * @param topic     the topic
     * @param content   the body content
     * @param broadcast Indicates if message should be broadcast
     */
    void sendMessage(String program, String category, String topic, String content, boolean broadcast) throws DataException;

    /**
     * @return the last communication info
     */
    CommunicationLocalUserData getCommunicationLocalUserData();

    /**
     * Sets the communication info
     *
     * @param communicationLocalUserData the last communication info
     */
    void setCommunicationLocalUserData(CommunicationLocalUserData communicationLocalUserData);
}
