/*
 * Fetches JSON feeds over HTTP GET and maps each onto a DTO class with Jackson, using conditional
 * requests to skip unchanged data. Each public method builds its URL, often by appending ?id=, and
 * passes it to sendRequest. It passes either an explicit last date or a string key, under which
 * LastModifiedManager keeps the server's Last-Modified time between calls. A 304 reply, or an EOF
 * on a conditional request, yields null, which callers must read as nothing new. init must have
 * run and mModifiedManager must be set before any keyed request.
 */
package fr.talviren.library.service.businessdelegate.fluxdonnees;

import com.github.kevinsawicki.http.HttpRequest;

import fr.talviren.library.commun.EnumUrlArticle;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramListDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoListDto;
import fr.talviren.library.service.applicatif.synchronisation.LastModifiedManager;

import java.io.EOFException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class RecupererFluxDonneesBDLImpl implements RecupererFluxDonneesBDL {

    public static String TAG = "BDL";

    /**
     * Shared by all instances; it only gets the GMT zone in init, so a date formatted before init
     * would use the default zone.
     */
    private static final SimpleDateFormat IfmodifiedFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    /**
     * Per-feed-key store of Last-Modified times, read before a keyed request and written after a
     * successfully parsed one.
     */
    protected LastModifiedManager mModifiedManager;

    protected void init()
    {
        // Turns off HTTP keep-alive for the whole process, in line with the Connection: close
        // header set on every request.
        System.setProperty("http.keepAlive", "false");
        IfmodifiedFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public ConfigTalviRenDto getConfigTalviRen(String urlConfigTalviRen) {

        // A base ending in /config becomes /config/?platform=android, and the fixed key lets the
        // next call send If-Modified-Since.
        urlConfigTalviRen += "/?platform=android";

        return sendRequest(urlConfigTalviRen,null,ConfigTalviRenDto.class,"ConfigRadioFrancev2");
    }

    @Override
    public ProgramDetailListDto listerDetailProgrammes(String url, String id_Type, Date lastDate) {

        // Detail feeds rely on the caller's lastDate and pass no key, so nothing is read from or
        // saved to mModifiedManager for them.
        url += "?id=" + id_Type;

        return sendRequest(url, lastDate, ProgramDetailListDto.class);
    }

    @Override
    public BroadcastDetailListDto listerBroadcastDetail(String url,
                                                        String id_Type, Date lastDate) {

        url += "?id=" + id_Type;

        return sendRequest(url, lastDate, BroadcastDetailListDto.class);
    }
    @Override
    public ArticleDetailListDto listerArticleDetailList(String url, String id_Type, Date lastDate) {

        url += "?id=" + id_Type;

        return sendRequest(url, lastDate, ArticleDetailListDto.class);
    }
    @Override
    public VideoListDto listerVideo(String url) {


        return sendRequest(url, null, VideoListDto.class, "listerVideo");
    }

    @Override
    public NewsItemListDto listerIdentifiantNewsMostRead(String url) {

        return sendRequest(url, null, NewsItemListDto.class, "NewsMostRead");
    }

    @Override
    public NewsItemListDto listerIdentifiantNewsMostCommented(String url) {

        return sendRequest(url, null, NewsItemListDto.class, "NewsMostCommented");
    }

    @Override
    public NewsItemListDto listerIdentifiantNewsActualite(String url) {

        return sendRequest(url, null, NewsItemListDto.class, "NewsActualite");
    }
    @Override
    public NewsItemListDto listerIdentifiantNewsUne(String url) {


        return sendRequest(url, null, NewsItemListDto.class, "NewsUne");
    }
    @Override
    public NewsItemListDto listerIdentifiantNewsByCategory(String url,
                                                           String categoryId) {

        url += "?id=" + categoryId;

        // The category id is part of the key, so each category keeps its own Last-Modified time.
        return sendRequest(url, null, NewsItemListDto.class, "NewsByCategory"+categoryId);

    }
    @Override
    public ProgramListDto listerIdentifiantProgrammes(String url) {


        return sendRequest(url, null, ProgramListDto.class, "IdentifiantProgrammes");
    }

    @Override
    public BroadcastListDto listerBroadcast(String url, String id_Type, Date lastDate) {

        url += "?id=" + id_Type;

        return sendRequest(url,lastDate,BroadcastListDto.class);
    }

    @Override
    public NewsItemListDto listerIdentifiantNews(String url, EnumUrlArticle enumUrlArticle) {

        // The enum constant's toString value is the storage key, so each constant tracks its own
        // timestamp.
        return sendRequest(url, null, NewsItemListDto.class, enumUrlArticle.toString());
    }




    // Private
    private HttpRequest createRequest(String url) {
        // Both timeouts are 30 seconds, and Connection: close asks the server not to reuse the
        // connection.
        return HttpRequest.get(url)
                .readTimeout(30000)
                .connectTimeout(30000)
                .header("Connection", "close");
    }
    /**
     * Unkeyed form: only the given date can drive If-Modified-Since, and the server's
     * Last-Modified is never stored.
     */
    private <T> T sendRequest(String url, Date date, Class<T> clazz){
        return sendRequest(url,date,clazz,null);
    }

    private String getIfModifedSince(Date date)
    {
        return IfmodifiedFormat.format(date);
    }

    private <T> T sendRequest(String url, Date date, Class<T> clazz, String  key){

        T object = null;
        InputStream is = null;
        HttpRequest request = null;
        long timestamp = 0;

        // An explicit date wins over the stored key. When the timestamp stays 0, no conditional
        // header is sent and the full body is always fetched.
        if(date != null)
            timestamp = date.getTime();
        else if( key !=null )
            timestamp = mModifiedManager.getDateLong(key);

        request = createRequest(url);

        try {

            if(timestamp!=0)
            {
                request.header("If-Modified-Since", getIfModifedSince(new Date(timestamp)));
            }

            // Sets chunked streaming mode on the connection, where 0 lets the connection choose
            // the chunk size.
            request.chunk(0);

            // code() sends the request. A 304 means nothing changed since the header date and is
            // reported as null without touching the stored time.
            if (request.code() == 304){
                return null;
            }

            String body = request.body();

            // Returned as epoch milliseconds, the same unit that getDateLong feeds back into the
            // next request.
            long lastModifed = request.lastModified();

            ObjectMapper objectMapper = new ObjectMapper();
            // Deserialisation is lenient: unknown JSON fields are ignored, a single value is
            // accepted where the DTO expects an array, and an empty string becomes a null object.
            objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            objectMapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
            objectMapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);

            object = objectMapper.readValue(body, clazz);

            // The server date is stored only for keyed feeds, only when the response carries
            // Last-Modified (-1 means the header was absent) and only once the body was read.
            if (lastModifed != -1 && key != null)
                mModifiedManager.setDate(key, lastModifed);

        } catch (HttpRequest.HttpRequestException e) {

            // An EOF while a conditional header was sent is treated like a 304 and returns null.
            // Every other transport failure is rethrown unchecked with its cause.
            if (e.getCause() instanceof EOFException && timestamp!=0)
            {
                return null;
            }
            else
                throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            // Parse and other failures are wrapped in RuntimeException, so callers never get a
            // checked exception.
            throw new RuntimeException(e);
        }
        finally {
            try {
                is.close();
            } catch (Exception e) {}
            try {
                // Failures while disconnecting are swallowed so they cannot replace the result or
                // the exception already being thrown.
                request.disconnect();
            } catch (Exception e) {}
        }

        return object;
    }
}
