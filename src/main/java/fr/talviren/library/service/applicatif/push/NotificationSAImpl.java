/*
 * Turns a push payload into a NotificationDto. It trims the payload and fetches it over HTTP when
 * it begins with an http or https scheme. The resulting text then goes to a Jackson mapper. Every
 * failure along the way yields null, so callers only need a null check.
 */
package fr.talviren.library.service.applicatif.push;

import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;

import fr.talviren.library.donnee.dto.push.NotificationDto;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Implementation of {@link NotificationSA}: the notification is the JSON object that the push
 * message carries, or, when the message is an http(s) address, the JSON document found there.
 * Null when neither can be read.
 */
public class NotificationSAImpl implements NotificationSA {

    private static final String TAG = "NotificationSA";

    @Override
    public NotificationDto getNotification(String urlDetail) {
        if (urlDetail == null) {
            return null;
        }
        try {
            // Trimming first lets a payload with leading spaces still match the scheme check
            // below.
            String json = urlDetail.trim();
            if (json.startsWith("http://") || json.startsWith("https://")) {
                // Both timeouts are 30000 ms. The status code is not checked, so any returned body
                // goes on to the parser.
                json = HttpRequest.get(json).connectTimeout(30000).readTimeout(30000).body();
            }
            ObjectMapper mapper = new ObjectMapper();
            // Keys that NotificationDto does not declare are skipped instead of failing the whole
            // read.
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return mapper.readValue(json, NotificationDto.class);
        } catch (Exception e) {
            Log.d(TAG, "notification unreadable: " + e);
            return null;
        }
    }
}
