/*
 * Receives push messages through the GCM base service, turns the text of each message into a
 * NotificationDto and posts a system notification that opens the phone or tablet menu activity.
 * The lifecycle callbacks only pass on to the base class and log. onMessage is the one path that
 * does work: it hands the parsed DTO to showNotification. showNotification builds the action
 * extras from the DTO fields and picks the sound from a string resource and the DTO. It posts
 * under an id taken from a static counter that every instance in the process shares.
 */
package fr.talviren.franceinfo.presentation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dranelor.gcm.VSGCMIntentService;

import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.menu.MenuActivity_;
import fr.talviren.franceinfo.presentation.activities.menu.tablet.MenuTabletActivity_;
import fr.talviren.library.donnee.dto.push.NotificationDto;
import fr.talviren.library.service.applicatif.push.NotificationSAImpl;

import java.util.Locale;

import unnamed.AppUtils;

public class GCMIntentService extends VSGCMIntentService {

    /**
	 * Log Tag.
	 */
	private static final String TAG = GCMIntentService.class.getName();
    
    /** The last notification identifier used. */
    private static int notificationCount = 0;

    /**
     * @description Default Constructor.
     */
    public GCMIntentService() {
        // Java does not allow calls on this before super() runs, so the sender project id is read
        // through the application singleton. That singleton must already exist when the system
        // creates this service.
        super(TalviRenApplication.getInstance().getString(R.string.project_id));
    }
    
    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public void onRegistered(Context context, String registrationId) {
        super.onRegistered(context, registrationId);
        Log.d(getClass().getSimpleName(), "onRegistered idDev: "+ registrationId);
    }

    @Override
    public void onUnregistered(Context context, String registrationId) {
        super.onUnregistered(context, registrationId);
        Log.d(getClass().getSimpleName(), "onUnregistered: "+ registrationId);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        Bundle extras = intent.getExtras();
        // Messages without a "message" extra are only handled by the base class and produce no
        // notification.
        if (extras.containsKey("message")) {
            String msg = extras.getString("message");
            Log.d(getClass().getSimpleName(), "onMessage: "+ msg);
            // NotificationSAImpl parses the raw string into a DTO. A null result, or a DTO with
            // null content, is filtered out in showNotification.
            showNotification(context, new NotificationSAImpl().getNotification(msg));
        }
    }

    @Override
    public void onError(Context context, String errorId) {
        super.onError(context, errorId);
        Log.d(getClass().getSimpleName(), "onError: "+ errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        super.onRecoverableError(context, errorId);
        Log.d(getClass().getSimpleName(), "onRecoverableError: "+ errorId);
        return true;
    }

    private void showNotification(Context context, NotificationDto notificationDto) {
        Intent resultIntent;
        // With no content there is nothing to show, so nothing is posted and the counter does not
        // move.
        if ((notificationDto == null) || (notificationDto.getContent() == null)) {
            Log.i(TAG, "notificationDto content null");
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("content", notificationDto.getContent());
        // The action extra comes from the u field. A null or empty u uses rid: non-zero gives
        // "url" with rid attached, and zero gives "notification standard". A u starting with
        // "self" is matched in lower case, so "SELF/player/play" contains "player" and ends with
        // "play", giving "play", while "self/player/stop" gives "noplay". Any other u leaves only
        // the content extra.
        if ((notificationDto.getU() == null) || (notificationDto.getU().equals(""))) {
            if (notificationDto.getRid() != 0) {
                extras.putString("action", "url");
                extras.putInt("rid", notificationDto.getRid());
            } else {
                extras.putString("action", "notification standard");
            }
        } else if (notificationDto.getU().toLowerCase(Locale.getDefault()).startsWith("self")) {
            if (notificationDto.getU().toLowerCase(Locale.getDefault()).contains("player")) {
                if (notificationDto.getU().toLowerCase(Locale.getDefault()).endsWith("play")) {
                    extras.putString("action", "play");
                } else {
                    extras.putString("action", "noplay");
                }
            } else if (notificationDto.getU().toLowerCase(Locale.getDefault()).contains("flash")) {
                extras.putString("action", "flash");
                // Only the flash action carries the d field alongside the content.
                extras.putString("d", notificationDto.getD());
            }
        }
        // The same extras go to whichever menu activity matches the device type.
        Class activityClass = AppUtils.isTablet(context)?  MenuTabletActivity_.class : MenuActivity_.class;
        resultIntent = new Intent(context,  activityClass);
        resultIntent.putExtras(extras);
        // The current time cast to int is the request code, so each notification gets its own
        // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of
        // earlier notifications with the latest ones.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher_france_info)
                            .setContentTitle(context.getString(R.string.app_name)).setContentText(notificationDto.getContent());

        // When the is_france_inter resource is "1", the default sound is used. Otherwise the DTO
        // sound decides: "_none_" leaves it silent, "push.mp3" plays a packaged sound on the
        // notification stream, and any other value uses the default sound.
        if(context.getResources().getString(R.string.is_france_inter).equals("1")){
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }else {
            if (!notificationDto.getSound().equals("_none_")) {
                if (notificationDto.getSound().equals("push.mp3")) {
                    // The sound is addressed by a numeric path in an android.resource URI rooted
                    // at this app's package name.
                    mBuilder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/2131165187"), AudioManager.STREAM_NOTIFICATION);
                } else {
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                }
            }
        }

        // The big-text style lets long content expand in the shade instead of being cut to a
        // single line.
        NotificationCompat.BigTextStyle bigtextstyle = new NotificationCompat.BigTextStyle();
        bigtextstyle.setBigContentTitle(context.getString(R.string.app_name));
        bigtextstyle.bigText(notificationDto.getContent());
        mBuilder.setStyle(bigtextstyle);

        mBuilder.setContentIntent(mPendingIntent);
        NotificationManager mNotificationManager =  (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        
        Notification effectiveNotification = mBuilder.build();
        // The flag is set on the built Notification, so a tap both opens the menu activity and
        // removes the notification.
        effectiveNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Pre-incrementing makes the ids start at 1.
        mNotificationManager.notify(++notificationCount, effectiveNotification);
    }
}
