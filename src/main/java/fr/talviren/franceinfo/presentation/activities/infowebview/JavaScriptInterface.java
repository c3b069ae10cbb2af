/*
 * Bridge whose annotated methods scripts in the article page can call, turning those calls into
 * app actions. The actions are opening an image full screen, playing an audio track through
 * PlayerLauncher, starting a Dailymotion or YouTube player, and opening the image slideshow. The
 * context and the ArticleActionListener are held weakly, so methods check that they are still
 * alive before acting. Null string arguments are replaced with empty strings before use, and the
 * listener is told of the actions taken.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.videos.YoutubeVideoPlayerActivity_;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.lang.ref.WeakReference;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.ArticleActionListener;
import unnamed.PlayerLauncher;

public class JavaScriptInterface {

    /**
     * Extra keys shared with the activities these methods start.
     */
    public static String URL_IMAGE = "URL_IMAGE";
    public static String URL_VIDEO = "URL_VIDEO";
    public static String COPYRIGHT = "COPYRIGHT";
    public static String IMAGE_LEGENDE = "IMAGE_LEGENDE";
    public static String PUBLICATION_TIME = "PUBLICATION_TIME";
    public static String TAG = "JS_INTERFACE";

    /**
     * A cleared reference makes the methods below skip their work, not fail.
     */
    private WeakReference<Context> mContextRef;
    private WeakReference<ArticleActionListener> mListenerRef;

    public JavaScriptInterface(Context context, ArticleActionListener articleActionListener) {
        this.mContextRef = new WeakReference<Context>(context);
        this.mListenerRef = new WeakReference<ArticleActionListener>(articleActionListener);
    }

    @JavascriptInterface
    public String showImageFullScreen(String urlImage, String legende, String credit, String urlGithub, String copyright, String date) {
        // The page gets back urlGithub, or an empty string if it was null or if the context or
        // listener is gone.
        String actualResult = "";
        Context context = mContextRef.get();
        ArticleActionListener listener = mListenerRef.get();
        if (context != null && listener != null) {
            if (urlGithub == null) {
                urlGithub = "";
            }
            actualResult += urlGithub;
            if (copyright == null) {
                copyright = "";
            }
            if (date == null) {
                date = "";
            }
            if (credit == null) {
                credit = "";
            }

            // notify the listener
            listener.onFullScreenOpened();

            // The listener is told before the activity starts. The activity receives urlGithub as
            // its image URL, along with the other strings, each empty instead of null.
            Intent ai = new Intent(context, FullScreenImageActivity_.class);
            ai.putExtra(URL_IMAGE, urlGithub);
            ai.putExtra(COPYRIGHT, copyright);
            ai.putExtra(IMAGE_LEGENDE, date);
            ai.putExtra(PUBLICATION_TIME, credit);
            context.startActivity(ai);
        }
        return actualResult;
    }

    @JavascriptInterface
    public String playAudioFullScreen(String urlSoundcloud, String urlMp3, String titreSoundcloud) {

        // The page gets back urlSoundcloud, or an empty string if it was null or if the context or
        // listener is gone.
        String actualResult = "";
        Context context = mContextRef.get();
        ArticleActionListener listener = mListenerRef.get();
        if (context != null && listener != null) {
            Log.i("INTERFACE JAVASCRIPT ", "play audio: url= " + urlSoundcloud);

            if (urlSoundcloud == null) {
                urlSoundcloud = "";
            }
            actualResult += urlSoundcloud;
            if (urlMp3 == null) {
                urlMp3 = "";
            }
            if (titreSoundcloud == null) {
                titreSoundcloud = "";
            }
            // Backslashes are stripped from the title, and the result is used as the display title.
            String soundcloudTitle = titreSoundcloud.replace("\\", "");

            // launch Player
            RadioTrack track = new RadioTrack();
            track.setUrl(urlSoundcloud);
            // On tablets, the cleaned title is the track title and the detail is empty. On phones,
            // a fixed resource string is the title and the cleaned title goes into the detail. For
            // example, a title a\b is shown as ab.
            if (AppUtils.isTablet(context)) {
                track.setTitle(soundcloudTitle);
                track.setDetail("");
            } else {
                track.setTitle(context.getString(R.string.ecoute_cours_maj));
                track.setDetail(soundcloudTitle);
            }
            // The speaker keeps the title exactly as received, backslashes included.
            track.setSpeaker(titreSoundcloud);
            // The cast requires the context to be an Activity.
            PlayerLauncher.play((Activity) context, track);

            // The analytics tag is built from the fixed AOD label, the resource string, the
            // cleaned title and the literal text null.
            listener.onAudioPlayed(AnalyticsTracker.buildTag("AOD", context.getString(R.string.ecoute_cours_maj), soundcloudTitle, "null"),
                    soundcloudTitle, "", false
            );
        }

        return actualResult;
    }

    @JavascriptInterface
    public void playVideoDailymotionFullScreen(String identifiantVideo, String source_type) {
        Log.i("INTERFACE JAVASCRIPT ", "play video: identifiantVideo= " + identifiantVideo + "source_type= " + source_type);
        Context context = mContextRef.get();
        if (context != null) {
            // Resource strings for the two sources; source_type must match one of them exactly.
            String dailymotionString = new String(context.getString(R.string.dailymotion));
            String youtubeString = new String(context.getString(R.string.youtube));

            // Only an exact match with the youtube string picks YouTube. A null source_type or any
            // other value falls back to Dailymotion.
            if (source_type != null) {

                if (source_type.equals(dailymotionString)) {
                    playVideoDaylimotion(identifiantVideo);

                } else if (source_type.equals(youtubeString)) {
                    playVideoYoutube(identifiantVideo);

                } else {
                    // use dailymotion by default
                    playVideoDaylimotion(identifiantVideo);
                }
            } else {
                playVideoDaylimotion(identifiantVideo);
            }
            // The listener is told after the player starts, and only if it is still alive.
            ArticleActionListener listener = mListenerRef.get();
            if (listener != null) {
                listener.onVideoOpened();
            }
        }
    }

    @JavascriptInterface
    public void playSlideShowImage(String listImagesConId, String listPublicationTime, String listImagesConCredit, String listImagesConCopyright, String listImagesConTxt) {
        Log.i("debug_slide: interface", "publicationTime= " + listPublicationTime);

        if (listImagesConId == null) {
            listImagesConId = "";
        }
        // The listener gets the id list before the context is checked, so it is told even when no
        // activity can be started.
        ArticleActionListener listener = mListenerRef.get();
        if (listener != null) {
            listener.onSlideShown(listImagesConId);
        }

        if (listImagesConCredit == null) {
            listImagesConCredit = "";
        }
        if (listImagesConCopyright == null) {
            listImagesConCopyright = "";
        }

        if (listImagesConTxt == null) {
            listImagesConTxt = "";
        }
        if (listPublicationTime == null) {
            listPublicationTime = "";
        }

        Context context = mContextRef.get();
        if (context != null) {
            // Opens the slideshow in web-view mode. The list strings are passed through unsplit
            // under ImageSlideActivity's EXTRA_ keys.
            Intent i = new Intent(context, ImageSlideActivity_.class);
            Bundle data = new Bundle();
            data.putString(ImageSlideActivity.EXTRA_MODE, ImageSlideActivity.EXTRA_FROM_WEB_VIEW);
            data.putString(ImageSlideActivity.EXTRA_TITLE_IMAGES, listImagesConTxt);
            data.putString(ImageSlideActivity.EXTRA_COPYRIGHT_IMAGES, listImagesConCopyright);
            data.putString(ImageSlideActivity.EXTRA_URL_IMAGES, listImagesConCredit);
            data.putString(ImageSlideActivity.EXTRA_PUBLICATION_TIME, listPublicationTime);

            i.putExtras(data);

            context.startActivity(i);
        }
    }

    /**
     * The identifier is passed under the ID_VIDEO extra.
     */
    public void playVideoDaylimotion(String identifiantVideo) {
        goTo(FullScreenVideoDaylimotionActivity_.class, "ID_VIDEO", identifiantVideo);
    }

    public void playVideoYoutube(String url) {
        goTo(YoutubeVideoPlayerActivity_.class, URL_VIDEO, url);
    }

    /**
     * Shared launcher: adds one string extra and starts the activity, and does nothing if the
     * context is gone.
     */
    private void goTo(Class<? extends Activity> clazz, String key, String value) {
        Context context = mContextRef.get();
        if (context != null) {
            Intent i = new Intent(context, clazz);
            Bundle data = new Bundle();
            data.putString(key, value);
            i.putExtras(data);
            context.startActivity(i);
        }
    }
}
