/*
 * Fetches SDK configuration from a fixed provisioning endpoint on a background task. It parses the
 * JSON reply into an in-memory key/value map and exposes typed getters over that map. provision()
 * moves the state from UNPROVISIONED or FAILED to IN_PROGRESS, builds a query URL from DeviceInfo
 * and starts ProvisionSDKTask. The task downloads the reply through HttpManager and parseJson sets
 * DONE or FAILED. On DONE, onPostExecute notifies a snapshot of the registered listeners. One
 * shared instance is created on the first sharedInstance call, and callers can use
 * isMaxProvisionerTryReached to bound their retries.
 */
package com.bellemex.internal.managers;

import android.os.AsyncTask;

import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.interfaces.ProvisionCompletionListener;
import com.bellemex.internal.util.IOUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Provision manger is responsible for downloading SDK configuration information
 * 
 */
public class ProvisionManager {

	private static final String BASE_URL = "https://engine.mediaserver.example/map/provisioning";
	/**
	 * Query parameter names, listed in the order createProvisionUrl appends them.
	 */
	private static final String URL_PARAMETER_APP_ID = "appId";
	private static final String URL_PARAMETER_APP_VERSION = "appVersion";
	private static final String URL_PARAMETER_OS_PLATFORM = "platform";
	private static final String URL_PARAMETER_SDK_VERSION = "sdkVer";

	/**
	 * Keys under which parseJson stores values and the getters read them back; they differ from
	 * the JSON field names read from the reply.
	 */
	private static final String SESSION_CRYPTO_KEY = "sessionCryptoKey";
	private static final String SDK_ENABLED = "isSDKEnabled";
	private static final String SESSION_KEY_INDEX = "sessionKeyIndex";

	/**
	 * Attempt limit checked by isMaxProvisionerTryReached; the count grows only when provision()
	 * actually starts a task.
	 */
	private static final int MAX_PROVISION_COUNT = 10;

	/**
	 * Singleton instance
	 */
	private static ProvisionManager instance = null;

	private DeviceInfo deviceInfo;
	private HttpManager httpManager;
	/**
	 * Created in the constructor and never set to null afterwards.
	 */
	private List<ProvisionCompletionListener> completeListenerList;
	/**
	 * Created by the first storeKey call, so it stays null until a reply is parsed, and readKey
	 * returns null for every key before that.
	 */
	private HashMap<String, Object> provisionDataContainer;

	// Provision information
	private ProvisionState provisionState = ProvisionState.UNPROVISIONED;
	/**
	 * Counts started provisioning tasks; it is reset to 0 only when isMaxProvisionerTryReached
	 * reports the limit.
	 */
	private int provisionTryCount = 0;

	/**
	 * Returns singleton instance of Provision manger
	 * 
	 * @param deviceInfo
	 *            {@link DeviceInfo} instance
	 * @return singleton {@link ProvisionManager} instance
	 */
	public static ProvisionManager sharedInstance(DeviceInfo deviceInfo) {
		// The deviceInfo argument is used only on the first call; later calls return the existing
		// instance whatever is passed.
		if (instance == null) {
			instance = new ProvisionManager(deviceInfo);
		}
		return instance;
	}

	/**
	 * Returns sessionCryptoKey from provisioning info.
	 * 
	 * @return sessionCryptoKey
	 */
	public String getSessionCryptoKey() {
		// parseJson stores this value as a String, so the cast holds; the result is null before a
		// reply has been parsed.
		return (String) readKey(SESSION_CRYPTO_KEY);
	}

	/**
	 * Returns isSDKEnabled status from provisioning info
	 * 
	 * @return isSDKEnabled status
	 */
	public boolean isSdkEnabled() {
		boolean result = false;
		// The flag is stored as text, so Boolean.valueOf decides it: "true" in any case gives
		// true, "1" gives false, and a missing value gives false.
		Object value = readKey(SDK_ENABLED);
		if (value != null) {
			result = Boolean.valueOf(value.toString());
		}
		return result;
	}

	/**
	 * Returns sessionKeyIndex key from provisioning info.
	 * 
	 * @return sessionKeyIndex key
	 */
	public String getSessionKeyIndex() {
		return (String) readKey(SESSION_KEY_INDEX);
	}

	/**
	 * Indicates if provisioning process was completed.
	 * 
	 * @return true if provisioning process was completed, false otherwise.
	 */
	public boolean isProvisioned() {
		// IN_PROGRESS and FAILED both count as not provisioned.
		return provisionState == ProvisionState.DONE;
	}

	/**
	 * Retrieves value stored for given key.
	 * 
	 * @param keyName
	 *            the key which value should be retrieved.
	 * @return Value stored for given key
	 */
	public Object readKey(String keyName) {
		return provisionDataContainer != null ? provisionDataContainer.get(keyName) : null;
	}

	/**
	 * Adds {@link ProvisionCompletionListener} instance to listener list
	 * 
	 * @param listener
	 *            {@link ProvisionCompletionListener} instance
	 */
	public synchronized void addProvisionCompleteListener(ProvisionCompletionListener listener) {
		// Duplicates are not rejected, so a listener added twice is notified twice.
		if (completeListenerList != null) {
			completeListenerList.add(listener);
		}
	}

	/**
	 * Removes {@link ProvisionCompletionListener} instance from listener list
	 * 
	 * @param listener
	 *            {@link ProvisionCompletionListener} instance
	 */
	public synchronized void removeProvisionCompleteListener(ProvisionCompletionListener listener) {
		// remove drops only the first matching entry, so a listener added twice stays registered
		// once.
		if (completeListenerList != null && !completeListenerList.isEmpty()) {
			completeListenerList.remove(listener);
		}
	}

	/**
	 * Starts SDK provisioning process.
	 */
	public void provision() {
		// Only UNPROVISIONED or FAILED start a task; calls while IN_PROGRESS or after DONE do
		// nothing, so a finished provisioning is not repeated.
		if (provisionState == ProvisionState.UNPROVISIONED || provisionState == ProvisionState.FAILED) {
			// The state is set before the task starts, so an immediate second call sees
			// IN_PROGRESS and does not launch a second request.
			provisionState = ProvisionState.IN_PROGRESS;
			new ProvisionSDKTask().execute(createProvisionUrl());
			// Counted per started attempt; for example, ten failed tries bring the count to
			// MAX_PROVISION_COUNT.
			provisionTryCount++;
		}
	}

	/**
	 * Returns flag indicating that max count of provisioning tries reached.
	 * 
	 * @return True if max count of provisioning tries reached, false otherwise.
	 */
	public boolean isMaxProvisionerTryReached() {
		// Has a side effect: on reaching the limit the count is reset to 0. After 10 attempts the
		// first check returns true and a second check returns false.
		if (provisionTryCount >= ProvisionManager.MAX_PROVISION_COUNT) {
			provisionTryCount = 0;
			return true;
		}
		return false;
	}

	/**
	 * Returns current provisioning state.
	 * 
	 * @return Current provisioning state.
	 */
	public ProvisionState getProvisionState() {
		return provisionState;
	}

	// Creates Provision URL which will be used for SDK provisioning
	private String createProvisionUrl() {
		// Builds BASE_URL?appId=..&appVersion=..&platform=..&sdkVer=.. and appends the DeviceInfo
		// values as returned, with no encoding.
		StringBuilder sb = new StringBuilder(BASE_URL);
		sb.append("?");
		sb.append(URL_PARAMETER_APP_ID);
		sb.append("=");
		sb.append(deviceInfo.getDeviceAppId());
		sb.append("&");
		sb.append(URL_PARAMETER_APP_VERSION);
		sb.append("=");
		sb.append(deviceInfo.getDeviceAppVersion());
		sb.append("&");
		sb.append(URL_PARAMETER_OS_PLATFORM);
		sb.append("=");
		sb.append(deviceInfo.getDeviceOSPlatfrom());
		sb.append("&");
		sb.append(URL_PARAMETER_SDK_VERSION);
		sb.append("=");
		sb.append("4.5.0");
		return sb.toString();
	}

	// Parse provision json response. In case of failure during parse,
	// ProvisionState will be set to FAILED.
	private void parseJson(String jsonInput) {
		try {
			// A malformed body throws here and the catch marks FAILED; a valid object that lacks
			// every field still ends as DONE.
			JSONObject jObj = new JSONObject(jsonInput);
			String sdkEnabled = jObj.optString("sdkEnabled");
			if (sdkEnabled != null) {
				storeKey(SDK_ENABLED, sdkEnabled);
			}
			// sessionInfo is optional; when it is absent, neither session key is stored and both
			// session getters keep returning null.
			JSONObject sessionInfoObj = jObj.optJSONObject("sessionInfo");
			if (sessionInfoObj != null) {
				String key = sessionInfoObj.optString("key");
				if (key != null) {
					storeKey(SESSION_CRYPTO_KEY, key);
				}
				String keyIndex = sessionInfoObj.optString("keyIndex");
				if (keyIndex != null) {
					storeKey(SESSION_KEY_INDEX, keyIndex);
				}
			}
			// Runs on the background thread; onPostExecute later reads this state to decide
			// whether to notify.
			provisionState = ProvisionState.DONE;
		} catch (Exception e) {
			provisionState = ProvisionState.FAILED;
		}
	}

	// Stores given key into data container.
	private void storeKey(String key, Object value) {
		if (provisionDataContainer == null) {
			provisionDataContainer = new HashMap<String, Object>();
		}
		// A repeated key replaces the earlier value.
		provisionDataContainer.put(key, value);
	}

	// Notifies listeners about completed provisioning.
	private void provisionCompleted() {
		// Iterates over a copy, so a listener may call removeProvisionCompleteListener from its
		// callback without disturbing this loop.
		List<ProvisionCompletionListener> list = new ArrayList<ProvisionCompletionListener>();
		list.addAll(completeListenerList);
		for (Iterator<ProvisionCompletionListener> iterator = list.iterator(); iterator.hasNext();) {
			ProvisionCompletionListener provisionCompletionListener = (ProvisionCompletionListener) iterator.next();
			provisionCompletionListener.onProvisionComplete();
			// Removes the entry from the copy only; completeListenerList keeps all registered
			// listeners.
			iterator.remove();
		}
	}

	// Private constructor for singleton impl.
	private ProvisionManager(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
		httpManager = new HttpManager();
		completeListenerList = new ArrayList<ProvisionCompletionListener>();
		provisionState = ProvisionState.UNPROVISIONED;
		provisionTryCount = 0;
	}

	/**
	 * Indicates current state of SDK provisioning
	 * 
	 * 
	 */
	public enum ProvisionState {
		/**
		 * Transitions: UNPROVISIONED to IN_PROGRESS in provision(), IN_PROGRESS to DONE or FAILED
		 * in the task, and FAILED back to IN_PROGRESS on a retry.
		 */
		UNPROVISIONED, IN_PROGRESS, DONE, FAILED
	}

	// AsyncTask executing SDK provisioning process.
	class ProvisionSDKTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			try {
				// params[0] is the URL built by createProvisionUrl; this call runs off the main
				// thread.
				byte[] provisonData = httpManager.getResponseFromHttpRequest(params[0], null);
				if (provisonData != null) {
					String provisioningDataString = IOUtils.convertByteArraytoString(provisonData);
					parseJson(provisioningDataString);
				}
			} catch (Exception e) {
				// A network or conversion error marks FAILED, so provision() can be called again.
				provisionState = ProvisionState.FAILED;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Listeners are told only about success; a FAILED run is silent, so callers must poll
			// getProvisionState or retry.
			if (provisionState == ProvisionState.DONE) {
				provisionCompleted();
			}
		}
	}
}
