/*
 * Downloads a day's radio schedule as JSON and maps it to a DirectInfo. getDirectInfo builds the
 * request URL from the configured base URL and the date, and streams the response into a Jackson
 * parser. It then moves the parser to the first day of the first station and binds that object
 * with a lenient mapper. The URL must be set through setUrl first, or no request is made.
 */
package fr.talviren.library.service.applicatif.direct;

import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;

import fr.talviren.library.donnee.dto.direct.DirectInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class DirectInfoWS {

    private static final String TAG = "DirectInfoWS";

    /**
     * Locale.US keeps English weekday and month names parseable whatever the device locale is.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "EEE, dd MMM yyyy HH:mm:ss", Locale.US);
    /**
     * Formats the day parameter as eight digits: a two-digit day, a two-digit month and a
     * four-digit year, with no separators.
     */
    private static final SimpleDateFormat dateFormatArg = new SimpleDateFormat(
            "ddMMyyyy");

    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    private String getDateParam(Date date) {
        return dateFormatArg.format(date);
    }

    private String getCompleteUrl(Date date) {
        StringBuilder builder = new StringBuilder();

        builder.append(mUrl);
        builder.append("?full=true&day=");
        builder.append(getDateParam(date));

        Log.d(TAG, "builder" + builder.toString());

        return builder.toString();
    }

    public DirectInfo getDirectInfo(Date date) {

        // With no base URL the result is null, which the service treats as nothing to send.
        if (mUrl == null) {
            return null;
        }

        HttpRequest req = HttpRequest.get(getCompleteUrl(date));
        BufferedReader reader = req.bufferedReader();

        DirectInfo directInfo = null;

        try {
            directInfo = createObject(reader);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            // Parse failures are rethrown unchecked so that the caller's catch can schedule a
            // retry.
            throw new RuntimeException(e);
        }

        return directInfo;
    }

    private DirectInfo createObject(Reader reader) throws Exception {

        JsonParser parser = createParser(reader);
        // Leaves the parser on the opening brace of the first day object, which readValue then
        // binds as a whole.
        seekData(parser);

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(
                DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
                false);
        objectMapper.getDeserializationConfig().setDateFormat(dateFormat);

        return objectMapper.readValue(parser,
                DirectInfo.class);
    }

    /**
     * Requires the shape {"stations":[{"days":[{...}]}]} and ignores other keys at each object
     * level. Only the first station and its first day are reached, and any other shape throws.
     */
    private void seekData(JsonParser parser) throws Exception {
        // First element must be '{'
        if (parser.nextToken() != JsonToken.START_OBJECT) {
            throw new RuntimeException("error");
        }

        if (!seekKey(parser, "stations")) {
            throw new RuntimeException("error");
        }

        // First element must be a array
        if (parser.nextToken() != JsonToken.START_ARRAY) {
            throw new RuntimeException("error");
        }

        // First element in array must be a '{'
        if (parser.nextToken() != JsonToken.START_OBJECT) {
            throw new RuntimeException("error");
        }

        if (!seekKey(parser, "days")) {
            throw new RuntimeException("error");
        }

        // First element must be a array
        if (parser.nextToken() != JsonToken.START_ARRAY) {
            throw new RuntimeException("error");
        }

        // First element in array must be a '{'
        if (parser.nextToken() != JsonToken.START_OBJECT) {
            throw new RuntimeException("error");
        }
    }

    /**
     * Walks the field names of the current object. On a match it returns true with the parser on
     * that name, so the next token is its value. Other keys have their value skipped, including
     * whole objects and arrays. Reaching the closing brace yields false.
     */
    private boolean seekKey(JsonParser parser, String key) throws Exception {
        while (parser.nextToken() == JsonToken.FIELD_NAME) {

            if (parser.getCurrentName().equals(key)) {
                return true;
            } else {
                parser.nextToken();
                parser.skipChildren();
            }
        }
        return false;

    }

    private JsonParser createParser(Reader reader) {
        JsonParser parser;
        try {
            JsonFactory factory = new JsonFactory();
            parser = factory.createJsonParser(reader);
        } catch (IOException e) {
            // Wraps the checked exception so that callers see only unchecked failures.
            throw new RuntimeException(e);
        }
        return parser;
    }
}
