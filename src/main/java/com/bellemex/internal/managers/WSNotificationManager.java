/*
 * Reports media playback events to an ad notification endpoint as fire-and-forget requests.
 * initNotificationManager, or the full constructor, stores the identifiers that every request
 * carries. Each notify method builds a URL from those identifiers plus an operation name, and the
 * stopped, paused and played-to-end events also add playTime in whole seconds. The request then
 * runs on a NotifyServerTask through HttpManager, which discards the reply and any error. The
 * default constructor leaves the identifiers null, so they must be set before notifying.
 */
package com.bellemex.internal.managers;

import android.net.Uri;
import android.os.AsyncTask;

/**
 * 
 * Class is used for sending multimedia advertisement notifications to advertisement
 * server.
 * 
 */
public class WSNotificationManager {

	private static final String BASE_URL = "http://engine.mediaserver.example/map/engine/adnotification";

	/**
	 * Values sent in the operation parameter; notifyCustomOperationToAdServer can send any other
	 * string.
	 */
	private static final String OP_VIDEO_START = "videoStart";
	private static final String OP_VIDEO_STOPPED = "videoStopped";
	private static final String OP_VIDEO_PLAYED_TO_END = "videoPlayedToEnd";
	private static final String OP_AUDIO_START= "audioStart";
	private static final String OP_AUDIO_PAUSED = "audioPaused";
	private static final String OP_AUDIO_PLAYED_TO_END = "audioPlayedToEnd";

	private static final String URL_PARAMETER_OPEN_UDID = "openUdid";
	/**
	 * Used as the name of the uuid parameter in place of openUdid when regulated mode is on; the
	 * uuid value itself is sent as given.
	 */
	private static final String URL_PARAMETER_OPEN_UDID_REGULATED_MODE= "openUdid.sha1";
	private static final String URL_PARAMETER_ADID = "adId";
	private static final String URL_PARAMETER_REQID = "reqId";
	private static final String URL_PARAMETER_SID = "sid";
	private static final String URL_PARAMETER_OPERATION = "operation";
	private static final String URL_PARAMETER_MEDIA_NAME = "mediaName";
	private static final String URL_PARAMETER_PLAY_TIME = "playTime";

	/**
	 * Chooses between the two uuid parameter names in createNotificationUrl.
	 */
	private boolean isRegulatedModeEnabled = false;
		
	/**
	 * Request identifiers; they stay null until initNotificationManager runs.
	 */
	private String uuid;
	private String adId;
	private String reqId;
	private String sid;
	private String mediaName;

	private HttpManager httpManager;

	/**
	 * Default constructor.
	 */
	public WSNotificationManager() {
		// Each instance owns one HttpManager, shared by all of its tasks.
		httpManager = new HttpManager();	
	}

	/**
	 * Constructor used for initialize the notification manager with needed parameters
	 */
	public WSNotificationManager(String uuid, String sid, String requestId, String adId, String mediaName,
			boolean regulatedMode) {
		// this() must run first so that httpManager exists; init only assigns fields.
		this();
		initNotificationManager(uuid, sid, requestId, adId, mediaName, regulatedMode);
	}

	
	/**
	 * Initialize the notification manager with needed parameters
	 */
	public void initNotificationManager(String uuid, String sid, String requestId, String adId, String mediaName,
			boolean regulatedMode) {
		// Can be called again to reuse the instance for another ad; requests already started keep
		// the URL built when they were sent.
		this.uuid = uuid;
		this.sid = sid;
		this.reqId = requestId;
		this.adId = adId;
		this.mediaName = mediaName;
		isRegulatedModeEnabled = regulatedMode;		
	}

	/**
	 * Notifies backend service that video playback has started.
	 */
	public void notifyVideoStarted() {
		notifyAdServer(OP_VIDEO_START);
	}
	
	/**
	 * Notifies backend service that video playback has stopped.
	 * @param playedTime Indicates a playback time of the video.
	 */
	public void notifyVideoStoped(int playedTime) {
		// playedTime is given in milliseconds and converted before sending.
		notifyAdServer(OP_VIDEO_STOPPED, convertPlayingTimeToSeconds(playedTime));
	}
	
	/**
	 * Notifies backend service that video playback was played to the end.
	 * @param playedTime Indicates a playback time of the video.
	 */
	public void notifyVideoPlayedToEnd(int playedTime) {
		notifyAdServer(OP_VIDEO_PLAYED_TO_END, convertPlayingTimeToSeconds(playedTime));
	}

	/**
	 * Notifies backend service that audio playback has started.
	 */
	public void notifyAudioStarted() {
		notifyAdServer(OP_AUDIO_START);
	}
	
	/**
	 * Notifies backend service that audio playback has paused.
	 * @param playedTime Indicates a playback time of the audio.
	 */
	public void notifyAudioPaused(int playedTime) {
		notifyAdServer(OP_AUDIO_PAUSED, convertPlayingTimeToSeconds(playedTime));
	}
	
	/**
	 * Notifies backend service that audio playback was played to the end.
	 * @param playedTime Indicates a playback time of the audio.
	 */
	public void notifyAudioPlayedToEnd(int playedTime) {
		notifyAdServer(OP_AUDIO_PLAYED_TO_END, convertPlayingTimeToSeconds(playedTime));
	}
	
	/**
	 * Notifies backend service about any of the predefined operations.
	 * @param operation The operation which should be executed.
	 */
	public void notifyCustomOperationToAdServer(String operation) {
		// Sent without playTime.
		notifyAdServer(operation);
	}
	
	/*
	 * Notifies advertisement server without playTime parameter.
	 */
	private void notifyAdServer(String operation) {
		sendServerRequest(createNotificationUrl(operation));
	}

	/*
	 * Converts playing time from milliseconds to seconds.
	 */
	private int convertPlayingTimeToSeconds(int playingTime) {
		if (playingTime > 0) {
			// Integer division truncates, e.g. 12999 ms gives 12 s and 999 ms gives 0 s.
			return (int) Math.floor(playingTime / 1000);
	}
		// Zero or negative input gives 0.
		return 0;
	}

	/*
	 * Notifies advertisement server with playTime parameter.
	 */
	private void notifyAdServer(String operation, int playingTime) {
		// Parses the base notification URL again and appends playTime last, e.g.
		// ...&mediaName=clip&playTime=12.
		Uri.Builder builder = Uri.parse(createNotificationUrl(operation)).buildUpon();
		builder.appendQueryParameter(URL_PARAMETER_PLAY_TIME, Integer.toString(playingTime));	
		sendServerRequest(builder.build().toString());
	}

	/*
	 * Sends request to server. Request is sent in separated thread.
	 */
	private void sendServerRequest(String url) {
		// Returns at once; AsyncTask.execute must be called on the main thread, so the notify
		// methods carry the same requirement.
		new NotifyServerTask().execute(url);
	}
	
	/*
	 * AsyncTask used for executing request to server
	 */
	class NotifyServerTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			try {
				// The reply is ignored; only the request matters.
				httpManager.getResponseFromHttpRequest(params[0], null);
			} catch (Exception e) {
				// Do nothing. We do not care if request was successfully sent or not.
			}
			return null;
		}
	}

	/*
	 * Builds url for notifying ad server.
	 */
	private String createNotificationUrl(String operation) {
		// appendQueryParameter encodes each value, and the parameters always appear in this fixed
		// order.
		Uri.Builder builder = Uri.parse(BASE_URL).buildUpon();
		builder.appendQueryParameter(isRegulatedModeEnabled ? URL_PARAMETER_OPEN_UDID_REGULATED_MODE
				: URL_PARAMETER_OPEN_UDID, uuid);
		builder.appendQueryParameter(URL_PARAMETER_ADID, adId);
		builder.appendQueryParameter(URL_PARAMETER_REQID, reqId);
		builder.appendQueryParameter(URL_PARAMETER_SID, sid);
		builder.appendQueryParameter(URL_PARAMETER_OPERATION, operation);
		builder.appendQueryParameter(URL_PARAMETER_MEDIA_NAME, mediaName);
		return builder.build().toString();
	}
}
