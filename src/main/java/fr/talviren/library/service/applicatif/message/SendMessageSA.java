/*
 * Posts a user message to a given URL and reports whether it was accepted.
 */
package fr.talviren.library.service.applicatif.message;

import fr.talviren.library.donnee.dto.message.MessageUserDto;

public interface SendMessageSA {

    public Boolean sendMessageUser(String url, String source, MessageUserDto message);
}
