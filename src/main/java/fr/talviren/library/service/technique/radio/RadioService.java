/*
 * Runs a playlist player as a started Android service that is driven by intent actions and reports
 * each state change as an event on a bus. A track plays either through the platform MediaPlayer,
 * prepared asynchronously, or through Mp3Player when the track asks for low-level MP3 playback.
 * Both engines report back through the listener callbacks in this class. mLastState holds the last
 * posted state, and toggle and resume branch on it, so state changes must go through postEvent.
 * While a MediaPlayer track is prepared, a handler task repeats every second to post PLAYING with
 * its position and duration in seconds.
 */
package fr.talviren.library.service.technique.radio;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import fr.talviren.library.commun.utils.ConnexionUtities;
import fr.talviren.library.donnee.constante.radio.RadioAction;
import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.service.technique.radio.receiver.RecupererIntentionReceiverSTImpl_;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Service de radio pour la lecture de d'une playlist.
 */
public class RadioService extends Service implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, Mp3Player.PlayerStateListener {

    private static final String TAG = "RadioService";
    private Mp3Player mMp3Player;
    private MediaPlayer mMediaPlayer;

    /**
     * Written only by postEvent. toggle, resume and ACTION_STATUS read it, and it stays IDLE until
     * the first event is posted.
     */
    private RadioState mLastState = RadioState.IDLE;
    /**
     * Playlist used for next and previous lookups. Loading or playing a list replaces it, and
     * removeFromPlaylist shrinks it.
     */
    private List<RadioTrack> mTracks;
    private AudioManager mAudioManager;

    protected BusContext busContext;
    private RadioTrack mCurrentTrack;
    /**
     * Priority of the last load or pause. resume goes ahead only with a priority at least this
     * high: a user pause at the default 10 blocks the resume(0) sent on audio focus gain.
     */
    private int mPausePriority;
    private ComponentName mMediaKeyReceiver;
    /**
     * True once the current source is ready. stopMedia and internalPlayMedia clear it, and the
     * position task stops posting while it is false.
     */
    private boolean mIsPrepared;
    private Handler mHandler = new Handler();
    private boolean mIsLoaded;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both engines are created once here. onDestroy releases the MediaPlayer, so no other
        // method may use it afterwards.
        mMp3Player = new Mp3Player();
        mMp3Player.setListener(this);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Receiver that gets media button events. It is registered whenever playback starts and
        // unregistered in stopMedia.
        mMediaKeyReceiver = new ComponentName(getApplicationContext(), RecupererIntentionReceiverSTImpl_.class);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        processIntent(intent);
        // START_STICKY lets the system restart the service after it is killed. Such a restart can
        // deliver a null intent, which processIntent ignores.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is not supported; clients control the service only through intents handled in
        // onStartCommand.
        return null;
    }

    @Override
    public void onPrepared(final MediaPlayer player) {
        // Reached after prepareAsync in internalPlayMedia. Playback starts at once, then the
        // one-second position task is scheduled.
        player.start();
        mIsPrepared = true;
        postEvent(RadioState.INITIALIZED);
        mHandler.postDelayed(mPosTask, 1000);
    }

    @Override
    public void onDestroy() {
        // stopMedia posts STOPED and still resets the player, so release must come after it.
        // UNKNOWN is posted afterwards and becomes the last state subscribers see.
        stopMedia();
        postEvent(RadioState.UNKNOWN);
        mMediaPlayer.release();
        mMediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public boolean onError(final MediaPlayer player, final int what, final int extra) {

        // Position updates stop first, so a late PLAYING event cannot overwrite the ERROR state.
        mHandler.removeCallbacks(mPosTask);
        String wstr = "UNKNOWN";
        String estr = "";
        // Both known codes get the same label; any other code stays "UNKNOWN".
        switch (what) {
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            wstr = "MEDIA_ERROR_UNKNOWN";
            break;
        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            wstr = "MEDIA_ERROR_UNKNOWN";
            break;
        default:
            break;
        }

        switch (extra) {
        case MediaPlayer.MEDIA_ERROR_IO:
            estr = "MEDIA_ERROR_IO";
            break;
        case MediaPlayer.MEDIA_ERROR_MALFORMED:
            estr = "MEDIA_ERROR_MALFORMED";
            break;
        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
            estr = "MEDIA_ERROR_TIMED_OUT";
            break;
        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            estr = "MEDIA_ERROR_UNSUPPORTED";
            break;
        default:
            break;
        }
        Log.e(TAG, "error what : " + wstr + " extra : " + estr);
        postEvent(RadioState.ERROR);
        // Returning false makes MediaPlayer also call onCompletion, which then moves to the next
        // track or stops.
        return false;
    }

    @Override
    public boolean onInfo(final MediaPlayer player, final int what, final int extra) {

        String wstr = "UNKNOWN";
        switch (what) {
        case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
            wstr = "MEDIA_INFO_BAD_INTERLEAVING";
            break;
        // When buffering ends, INITIALIZED is reported again and position updates restart.
        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            postEvent(RadioState.INITIALIZED);
            mHandler.postDelayed(mPosTask, 1000);
            wstr = "MEDIA_INFO_BUFFERING_END";
            break;
        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
            // While buffering, position updates pause and subscribers see INITIALIZING.
            mHandler.removeCallbacks(mPosTask);
            postEvent(RadioState.INITIALIZING);
            wstr = "MEDIA_INFO_BUFFERING_START";
            break;
        case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
            wstr = "MEDIA_INFO_METADATA_UPDATE";
            break;
        case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
            wstr = "MEDIA_INFO_NOT_SEEKABLE";
            break;
        case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
            wstr = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
            break;
        case MediaPlayer.MEDIA_INFO_UNKNOWN:
            wstr = "MEDIA_INFO_UNKNOWN";
            break;
        case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
            wstr = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
            break;
        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            wstr = "MEDIA_INFO_VIDEO_RENDERING_START";
            break;
        case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
            wstr = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
            break;
        default:
            break;
        }
        Log.d(TAG, "info : " + wstr);
        return false;
    }

    @Override
    public void onCompletion(final MediaPlayer player) {
        // At the last track, or when the current track is no longer in the list, this is null and
        // playback stops.
        final RadioTrack track = getNextTrack(mCurrentTrack);
        if (track != null) {
            try {
                playMedia(track);
            } catch (Exception e) {
                stopMedia();
            }
        } else {
            Log.d(TAG, "onCompletion");
            stopMedia();
        }
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {

        switch (focusChange) {
        case AudioManager.AUDIOFOCUS_GAIN:
            Log.d(TAG, "AUDIOFOCUS_GAIN");
            // Priority 0 means this resumes only after a pause or load that also used 0, such as a
            // focus loss. It does not resume after a user pause.
            resume(0);
            break;
        case AudioManager.AUDIOFOCUS_LOSS:
            Log.d(TAG, "AUDIOFOCUS_LOSS");
            // fromUser is false, so focus is kept and a stopOnPause track is paused rather than
            // unloaded. The later AUDIOFOCUS_GAIN can then resume it.
            pause(false, 0);
            break;
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
            pause(false, 0);
            break;
        default:
            // Other focus changes, including loss where ducking is allowed, change nothing.
            Log.d(TAG, "AUDIOFOCUS_OTHER");
            break;
        }
    }

    @Override
    public void onState(Mp3Player.PlayerState state) {
        switch (state) {
        case ERROR:
            // ERROR is posted before stopMedia, so the STOPED posted by stopMedia becomes
            // mLastState.
            postEvent(RadioState.ERROR);
            stopMedia();
            break;
        case INITIALIZED:
            // Unlike onPrepared, this schedules no position task, so Mp3Player playback produces
            // no PLAYING progress events.
            mIsPrepared = true;
            postEvent(RadioState.INITIALIZED);
            break;
        default:
            break;
        }
    }

    /**
     * Linear scan using RadioTrack.equals, which compares URLs. It returns the element after the
     * first match, or null. With [A,B,C], B gives C and C gives null.
     */
    private RadioTrack getNextTrack(RadioTrack track) {
        RadioTrack radioTrack = null;
        if (track != null && mTracks != null) {
            boolean inc = false;
            for (RadioTrack t : mTracks) {
                if (inc) {
                    inc = false;
                    radioTrack = t;
                    break;
                }
                if (track.equals(t)) {
                    inc = true;
                }
            }
        }
        return radioTrack;
    }

    /**
     * The same scan run backwards. With [A,B,C], B gives A and A gives null.
     */
    private RadioTrack getPreviousTrack(RadioTrack track) {
        RadioTrack radioTrack = null;
        if (track != null && mTracks != null && mTracks.size() != 0) {
            boolean inc = false;
            for (int i = mTracks.size() - 1; i >= 0; i--) {
                RadioTrack t = mTracks.get(i);
                if (inc) {
                    inc = false;
                    radioTrack = t;
                    break;
                }
                if (track.equals(t)) {
                    inc = true;
                }
            }
        }
        return radioTrack;
    }

    private void processIntent(final Intent intent) {
        if (intent != null) {
            RadioAction radioAction = RadioAction.parse(intent.getAction());
            // Every extra is read whatever the action. A missing tracklist is null, time defaults
            // to 0 and priority defaults to 10.
            List<RadioTrack> tracks = intent.getParcelableArrayListExtra("tracklist");
            RadioTrack radioTrack = intent.getParcelableExtra("toremove");
            int time = intent.getIntExtra("time", 0);
            int priority = intent.getIntExtra("priority", 10);
            switch (radioAction) {
            case ACTION_LOAD:
                loadMedia(tracks, priority);
                break;
            case ACTION_PAUSE:
                pause(true, priority);
                break;
            case ACTION_PLAY_IF_PLAYING:
                // The new list replaces playback only when the MediaPlayer is already playing.
                // Mp3Player playback and a paused player are left as they are.
                if(mMediaPlayer.isPlaying()) {
                    Log.d("RADIO", "Stop radio");
                    stopMedia();
                    Log.d("RADIO", "Start play");
                    playMedia(tracks);
                }
                break;
            case ACTION_PLAY:
                try {
                    playMedia(tracks);
                } catch (Exception e) {
                    stopMedia();
                }
                break;
            case ACTION_PREVIOUS:
                // Nothing happens at the first track or when no track is current.
                RadioTrack t = getPreviousTrack(mCurrentTrack);
                if (t != null) {
                    playMedia(t);
                }
                break;
            case ACTION_REMOVE_FROM_PLAYLIST:
                removeFromPlaylist(radioTrack);
                break;
            case ACTION_RESUME:
                resume(priority);
                break;
            case ACTION_SEEK_TO:
                if (mMediaPlayer.isPlaying()) {
                    // time is in seconds: 90 becomes 90000 ms. The action is ignored while paused
                    // or while Mp3Player is playing.
                    mMediaPlayer.seekTo(time * 1000);
                }
                break;
            case ACTION_STATUS:
                Log.d(TAG, "ACTION_STATUS");
                // Re-posts the last state with the current track and zero durations, so a
                // subscriber can learn the current status.
                postEvent(mLastState);
                break;
            case ACTION_STOP:
                stopMedia();
                break;
            case ACTION_TOGGLE:
                toggle(priority);
                break;
            default:
                break;
            }
        }
    }

    private void loadMedia(final List<RadioTrack> tracks, final int prio) {
        // Selects the first track without playing it. tracks must be non-null and non-empty.
        mTracks = tracks;
        mCurrentTrack = tracks.get(0);
        loadMedia(tracks.get(0), prio);
    }

    private void loadMedia(final RadioTrack track, final int priority) {
        // stopMedia posts STOPED, then LOADED replaces it, so a later resume plays this track from
        // the start.
        mPausePriority = priority;
        stopMedia();
        mCurrentTrack = track;
        postEvent(RadioState.LOADED);
    }

    private void stopMedia() {
        // Resets both engines, stops the position task, releases focus and the media button
        // receiver, and leaves the foreground.
        mIsPrepared = false;
        mHandler.removeCallbacks(mPosTask);
        mMp3Player.stop();
        mMediaPlayer.reset();
        mAudioManager.unregisterMediaButtonEventReceiver(mMediaKeyReceiver);
        mAudioManager.abandonAudioFocus(this);
        stopForeground(true);
        postEvent(RadioState.STOPED);

    }

    private void pause(final boolean fromUser, final int priority) {

        // A user pause on a stopOnPause track that MediaPlayer is playing unloads the track
        // instead of pausing it. Resuming then restarts the track from the beginning.
        if (fromUser && mCurrentTrack != null && mCurrentTrack.isStopOnPause() && mMediaPlayer.isPlaying()) {
            loadMedia(mCurrentTrack, priority);
        } else if (mMp3Player.isPlaying()) {
            mPausePriority = priority;
            stopMedia();
            postEvent(RadioState.LOADED);
        } else if (mMediaPlayer.isPlaying()) {
            // Only a user pause gives up audio focus. A pause caused by focus loss keeps the
            // listener so that AUDIOFOCUS_GAIN can resume.
            if (fromUser) {
                mAudioManager.abandonAudioFocus(this);
            }
            mPausePriority = priority;
            mHandler.removeCallbacks(mPosTask);
            mMediaPlayer.pause();
            postEvent(RadioState.PAUSED);
        }
    }

    private void resume(final int priority) {

        // A resume with lower priority than the stored pause priority is ignored.
        if (priority >= mPausePriority) {
            // LOADED means nothing is prepared, so the current track is played again from the
            // start.
            if (mLastState == RadioState.LOADED) {
                playMedia(mCurrentTrack);
            } else if (mIsPrepared && !mMp3Player.isPlaying()) {
                if (requestAudioFocus()) {
                    // Removing the task before posting it again keeps two position tasks from
                    // running at once.
                    mHandler.removeCallbacks(mPosTask);
                    mHandler.postDelayed(mPosTask, 1000);
                    mMediaPlayer.start();
                    postEvent(RadioState.RESUMED);
                }
            }
        }
    }

    private void toggle(final int priority) {
        // Branches on the last posted state. STOPED, ERROR, INITIALIZING, IDLE and UNKNOWN do
        // nothing.
        switch (mLastState) {
        case PLAYING:
        case INITIALIZED:
        case RESUMED:
            pause(true, priority);
            break;
        case LOADED:
        case PAUSED:
            resume(priority);
            break;
        default:
            break;
        }
    }

    private void playMedia(final List<RadioTrack> tracks) {
        // Any exception from starting playback is logged and ends in stopMedia, so callers see
        // STOPED instead of an exception.
        try {
            internalPlayMedia(tracks);
        } catch (Exception e) {
            Log.d("RADIO", "radio stopped by exception");
            stopMedia();
        }

    }

    private void playMedia(final RadioTrack track) {
        try {
            internalPlayMedia(track);
        } catch (Exception e) {
            stopMedia();
        }
    }

    private void internalPlayMedia(final List<RadioTrack> tracks) throws Exception {
        // A null or empty list is ignored, which leaves the playlist and playback unchanged.
        if (tracks != null && tracks.size() != 0) {
            mMp3Player.stop();
            mHandler.removeCallbacks(mPosTask);
            mTracks = tracks;
            RadioTrack track = tracks.get(0);
            internalPlayMedia(track);
        }
    }

    private void internalPlayMedia(final RadioTrack track) throws Exception {
        // Both engines are stopped and the prepared flag is cleared before the new source, so
        // resume and the position task cannot act on the old one.
        mMp3Player.stop();
        mHandler.removeCallbacks(mPosTask);
        mCurrentTrack = track;
        mMediaPlayer.reset();
        mIsPrepared = false;
        // If focus is refused, no event is posted and nothing plays, although the MediaPlayer has
        // already been reset.
        if (requestAudioFocus()) {
            postEvent(RadioState.INITIALIZING);
            // Blocks the calling thread for 300 ms. If the thread is interrupted, the exception
            // reaches the playMedia wrapper, which stops playback.
            Thread.sleep(300);
            // Low-level MP3 tracks go to Mp3Player, which reports back through onState. Other
            // tracks are prepared asynchronously and start in onPrepared.
            if (track.isLowLevelMp3()) {
                mAudioManager.registerMediaButtonEventReceiver(mMediaKeyReceiver);
                mMp3Player.play(track.getUrl());
            } else {
                // The stream type is set again after the reset above and before prepareAsync.
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setDataSource(getApplicationContext(), Uri.parse(track.getUrl()));
                mMediaPlayer.prepareAsync();
                mAudioManager.registerMediaButtonEventReceiver(mMediaKeyReceiver);
            }
        }
    }

    private void removeFromPlaylist(final RadioTrack t) {

        // Matching uses equals, that is, the URL. Removing a track that is not current just drops
        // it from the list.
        if (mTracks != null && t != null && mTracks.contains(t)) {
            if (!mCurrentTrack.equals(t)) {
                mTracks.remove(t);
            } else {
                // Removing the current track plays the next one, or stops at the end. If the list
                // becomes empty, IDLE then overrides STOPED. Example: [A] with A current gives
                // stop, removal, size 0 and IDLE.
                RadioTrack track = getNextTrack(t);
                if (track != null) {
                    playMedia(track);
                } else {
                    stopMedia();
                }
                mTracks.remove(t);
                if (mTracks.size() == 0) {
                    postEvent(RadioState.IDLE);
                }
            }
        }
    }

    /**
     * Looks up the launcher activity of this package through its launch intent. Returns null if
     * that class cannot be loaded.
     */
    private Class<?> getMainActivityClassName() {

        String classname;
        String packageName = getPackageName();
        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        ComponentName component = intent.getComponent();
        classname = component.getClassName();
        Class<?> clazz = null;
        try {
            clazz = Class.forName(classname);
        } catch (ClassNotFoundException e) {
        }
        return clazz;
    }

    /**
     * Puts the service in the foreground with notification id 33, titled with the current track
     * and opening the launcher activity. It needs a non-null mCurrentTrack.
     */
    private void startForegroud() {

        Class<?> mainActivity = getMainActivityClassName();
        Intent notificationIntent = new Intent(getApplicationContext(), mainActivity);
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification n = new Notification();
        n.tickerText = mCurrentTrack.getTitle();
        n.flags |= Notification.FLAG_ONGOING_EVENT;
        startForeground(33, new Notification.Builder(getApplicationContext()).setContentIntent(intent).setContentTitle(mCurrentTrack.getTitle()).setContentText(mCurrentTrack.getDetail()).build());
    }

    /**
     * Only an immediate grant counts. Any other result returns false and playback does not start.
     */
    private boolean requestAudioFocus() {
        // request audio focus
        return mAudioManager.requestAudioFocus(RadioService.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void postEvent(final RadioState state) {
        // The short forms send zero durations and the current track.
        postEvent(state, 0, 0, mCurrentTrack);
    }

    private void postEvent(final RadioState state, final int currentDuration, final int audiodurration) {
        postEvent(state, currentDuration, audiodurration, mCurrentTrack);
    }

    private void postEvent(final RadioState lastEtat, final int currentDuration, final int audiodurration, final RadioTrack currentTrack) {

        // mLastState is updated before posting, so toggle and resume follow each transition even
        // when nobody listens. The network connection status is attached to every event.
        mLastState = lastEtat;
        EventBus bus = busContext.getRadioBus();
        RadioServiceEventDto event = new RadioServiceEventDto();
        event.setAudioDuration(audiodurration);
        event.setCurentDuration(currentDuration);
        event.setRadioStat(lastEtat);
        event.setCurrentTrack(currentTrack);
        event.setConnected(ConnexionUtities.isConnected(this));
        // PLAYING arrives every second, so it is left out of the log.
        if (lastEtat != RadioState.PLAYING) {
            Log.d(TAG, "event : " + lastEtat.toString());
        }
        bus.post(event);
    }

    /**
     * Reschedules itself every second until no track is current or the source is not prepared.
     * Callers remove it before posting it again to avoid duplicate loops.
     */
    private Runnable mPosTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentTrack != null && mIsPrepared) {
                int current = mMediaPlayer.getCurrentPosition();
                int audioduration = mMediaPlayer.getDuration();
                // Converts milliseconds to whole seconds: a position of 65432 ms is sent as 65.
                postEvent(RadioState.PLAYING, current / 1000, audioduration / 1000);
                mHandler.postDelayed(this, 1000);
            }
        }
    };
}
