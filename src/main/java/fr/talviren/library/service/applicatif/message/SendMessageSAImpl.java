/*
 * Sends a MessageUserDto as a JSON POST body to the given URL and adds an Authorization header
 * when one is supplied. Success is judged from the response status.
 */
package fr.talviren.library.service.applicatif.message;

import com.github.kevinsawicki.http.HttpRequest;

import fr.talviren.library.donnee.dto.message.MessageUserDto;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class SendMessageSAImpl implements SendMessageSA {

    public SendMessageSAImpl() {

    }

    @Override
    public Boolean sendMessageUser(String url, String authorization, MessageUserDto message) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String jsonTemp = mapper.writeValueAsString(message);
            HttpRequest hr = HttpRequest.post(url).header("Content-Type", "application/json");
            if (authorization != null) {
                hr.header("Authorization", authorization);
            }

            // body() completes the exchange and reads the response, so code() below holds the
            // final status.
            hr.send(jsonTemp).body();

            // Only 200 counts as success, so a 201 or 204 response returns false.
            return hr.code() == HttpURLConnection.HTTP_OK;
        } catch (JsonGenerationException e) {
            // Serialization and I/O failures surface as unchecked exceptions that carry only the
            // message text.
            throw new RuntimeException(e.getLocalizedMessage());
        } catch (JsonMappingException e) {
            throw new RuntimeException(e.getLocalizedMessage());
        } catch (IOException e) {
            throw new RuntimeException(e.getLocalizedMessage());
        }
    }
}
