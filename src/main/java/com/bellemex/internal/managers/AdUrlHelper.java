/*
 * Builds the HTTPS ad request URL in two layers. A base URL holding device values that stay the
 * same between requests is built once by cacheRequestUrl and kept in preCachedRequestUrl. On each
 * prepareRequestUrl call, per-request values are added to a copy of that base: geo data,
 * coordinates, disabled capabilities, ad space width, scale factor and the last finished
 * performance measurement, followed by the caller's extra parameters. clearRequestCache drops the
 * base and stores a new sid, so the next prepare rebuilds it. Regulated mode switches the id
 * parameters to their ".sha1" names and leaves out geo and coordinates.
 */
package com.bellemex.internal.managers;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import com.bellemex.internal.capability.CapabilityManager;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.PerfReq;
import com.bellemex.internal.util.EncryptionUtil;
import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Dedicated to prepare Ad Request URL for the requested Ad.
 */
public class AdUrlHelper {
	//protocol and authority
	private static final String URL_SCHEME 						= "https";
	private static final String URL_AUTHORITY 					= "engine.adserver.example";
	private static final String URL_PATH 						= "map/engine/sdk";
	
	//URL Parameters
	public static final String URL_PARAMETER_SID 			= "sid";
	public static final String URL_PARAMETER_VER 			= "ver";
	public static final String URL_PARAMETER_SCREEN_WIDTH	= "screenWidthPx";
	public static final String URL_PARAMETER_SCREEN_HEIGHT	= "screenHeightPx";
	public static final String URL_PARAMETER_CONNECTION_TYPE	= "connectionType";
	public static final String URL_PARAMETER_SSID 			= "ssid";
	public static final String URL_PARAMETER_BSSID 			= "bssid";
	public static final String URL_PARAMETER_CELLLAC 			= "celllac";
	public static final String URL_PARAMETER_CELLID 			= "cellid";
	public static final String URL_PARAMETER_CELLPSC 			= "cellpsc";
	public static final String URL_PARAMETER_NEIGHBOUR_WIFIS 	= "nwifis";
	public static final String URL_PARAMETER_NEIGHBOUR_CELLS 	= "ncells";
	public static final String URL_PARAMETER_OPEN_UDID 		= "openUdid";
	/**
	 * Parameter name used instead of openUdid when regulated mode is on at the time the base URL
	 * is built.
	 */
	public static final String URL_PARAMETER_OPEN_UDID_REGULATED_MODE 		= "openUdid.sha1";
	public static final String URL_PARAMETER_ADSPACE_WIDTH		= "adSpaceWidth";
	public static final String URL_PARAMETER_ADSPACE_WIDTH_SCALE_FACTOR	= "adSpaceWidthScale";
	
	
	public static final String URL_PARAMETER_OPAERATOR 		= "operator";
	public static final String URL_PARAMETER_COUNTRY_CODE 	= "countryCode";
	public static final String URL_PARAMETER_COORDINATES 	= "coordinates";
	public static final String URL_PARAMETER_PLATFROM_DEVICE_ID 	= "androidId";
	/**
	 * Used instead of androidId in regulated mode, and the value is then passed through
	 * EncryptionUtil.convertToSha1 before it is appended.
	 */
	public static final String URL_PARAMETER_PLATFROM_DEVICE_ID_REGULATED_MODE 	= "androidId.sha1";
	public static final String URL_PARAMETER_DEVICE_MANUFACTURER 	= "deviceManufacturer";
	public static final String URL_PARAMETER_DEVICE_OS_PLATFORM 	= "deviceOsPlatform";
	
	public static final String URL_PARAMETER_DEVICE_MODEL 	= "deviceModel";
	public static final String URL_PARAMETER_DEVICE_VERSION 	= "deviceVersion";
	public static final String URL_PARAMETER_DEVICE_LOCALE 	= "deviceLocale";
	
	/**
	 * The three perf_* keys come from one finished PerfReq taken from the
	 * PerformanceMeasurementManager on each prepareRequestUrl call.
	 */
	public static final String URL_PARAMETER_PERFORMANCE_MEASUREMENT 		= "perf_ms";
	public static final String URL_PARAMETER_PERFORMANCE_REQUEST_ID 		= "perf_reqid";
	public static final String URL_PARAMETER_PERFORMANCE_STATUS 			= "perf_status";
	
	/**
	 * Sent only when CapabilityManager reports a non-empty list.
	 */
	public static final String URL_PARAMETER_DISABLED_DEVICE_CAPABILITIES 	= "ddc";
	public static final String URL_PARAMETER_ADVERTISING_ID 				= "androidIdfa";
	/**
	 * Carries "true" or "false" from the limit-ad-tracking setting, and is sent only when Google
	 * Play is available.
	 */
	public static final String URL_PARAMETER_DNT 				= "dnt";
	
	/**
	 * An empty or null value means the base URL has not been built yet, and prepareRequestUrl
	 * rebuilds it whenever the value is null or whitespace only.
	 */
	private String preCachedRequestUrl = "";
	
	private final DeviceInfo deviceInfo;
	/**
	 * Read only when the base URL is built, so a new sid reaches requests only through
	 * clearRequestCache.
	 */
	private String sid = "";
	/**
	 * When null, no coordinates parameter is sent.
	 */
	private Location currentUserLocation = null;
	private GeoInformationManager geoManager;
	private final PerformanceMeasurementManager performanceMeasurer;
	
	/**
	 * Created lazily by setExtraURLParameter, so it stays null until that method is first called.
	 */
	private Map<String, String> extraURLParams;
	/**
	 * Sent on every request, as "0" if it was never set.
	 */
	private int adSpaceWidthInDIP = 0;
	private boolean isRegulatedModeEnabled = false;
	

	/**
	 * The GeoInformationManager is built from the same DeviceInfo, so geo values and cached device
	 * values come from one source.
	 */
	public AdUrlHelper (PerformanceMeasurementManager performanceMeasurer, DeviceInfo deviceInfo,
			String sid) {
		this.performanceMeasurer = performanceMeasurer;
		this.deviceInfo = deviceInfo;
		this.sid = sid;
		this.geoManager = new GeoInformationManager(deviceInfo);
	}

	/**
	 * Adds to the AdRequestUrl the extra parameter with the given <b>key</b>
	 * and <b>value</b>.<br>
	 * <br>
	 * Returns <b>true</b> if the extra parameter is added, or <b>false</b>
	 * otherwise.
	 * 
	 * @param key
	 *            Extra parameter key
	 * 
	 * @param value
	 *            Extra parameter value
	 * 
	 * @return <b>true</b> if the extra parameter is added, or <b>false</b>
	 *         otherwise
	 */
	public boolean setExtraURLParameter(String key, String value) {
		// The map is created even when the key is then rejected, so after any call to this method
		// getExtraURLParameters no longer returns null.
		if (extraURLParams == null)
			extraURLParams = new HashMap<String, String>();

		// Blank keys and keys that IOUtils flags as reserved are refused. A repeated key replaces
		// its earlier value, because HashMap.put overwrites.
		if (!StringUtils.isBlank(key)
				&& !IOUtils.isReservedUrlParameter(key)) {
			extraURLParams.put(key, value);
			return true;
		}
		return false;
	}

	/**
	 * Removes the extra parameter with the given <b>name</b>.<br>
	 * <br>
	 * Returns <b>true</b> if the extra parameter is removed or <b>false</b>
	 * otherwise.
	 * 
	 * @param name
	 *            Is the name of the extra parameter (not empty).
	 * 
	 * @return <b>true</b> if the extra parameter is removed or <b>false</b>
	 *         otherwise
	 */
	public boolean removeExtraURLParameter(String name) {
		// Returns false when no map exists yet, when the name is blank, or when the key is absent.
		if (extraURLParams != null && !StringUtils.isBlank(name)
				&& extraURLParams.containsKey(name)) {
			extraURLParams.remove(name);
			if (!extraURLParams.containsKey(name))
				return true;
		}
		return false;
	}

	/**
	 * Returns a Map containing all extra parameters added to the AdRequestUrl
	 * 
	 * @return a Map containing all extra parameters added to the AdRequestUrl
	 */
	public Map<String, String> getExtraURLParameters() {
		// Returns the live map rather than a copy, and null before the first setExtraURLParameter
		// call.
		return this.extraURLParams;
	}

	/**
	 * Removes all extra parameters set.
	 */
	public void clearExtraURLParameters() {
		if (extraURLParams != null)
			extraURLParams.clear();
	}
	
	public String prepareRequestUrl (Context context) throws UnsupportedEncodingException {
		// The base URL is built on the first call and again after clearRequestCache, using the sid
		// and regulated flag as they are at that moment.
		if (preCachedRequestUrl == null || preCachedRequestUrl.trim().length() < 1) {
			preCachedRequestUrl = cacheRequestUrl();
		}
		
		// Parsing the cached string into a fresh builder leaves the cache unchanged, so
		// per-request values never pile up across calls.
		Uri.Builder requestUrl = Uri.parse(preCachedRequestUrl).buildUpon();
		prepareDynamicRequestValues (requestUrl, context);
		// Extra parameters go last. They follow HashMap iteration order, not the order in which
		// they were added.
		if (this.extraURLParams != null) {
			for (String key : extraURLParams.keySet()) {
				requestUrl.appendQueryParameter(key, extraURLParams.get(key));
			}
		}
		return requestUrl.build().toString();
	}
	
	/**
	 * cache all static/not change overtime url parameter
	 */
	private String cacheRequestUrl () throws UnsupportedEncodingException {
		Uri.Builder requestUrl = new Uri.Builder();
		requestUrl.scheme(URL_SCHEME).authority(URL_AUTHORITY).path(URL_PATH);
		// The key name is fixed into the cache here, so a later setRegulatedMode call does not
		// change it until clearRequestCache is called.
		addNonEmptyUrlParameter (
				requestUrl, isRegulatedModeEnabled ? URL_PARAMETER_OPEN_UDID_REGULATED_MODE : URL_PARAMETER_OPEN_UDID,
				deviceInfo.getDeviceOpenUUID());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_SID, this.sid);
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_VER, "4.5.0");
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_SCREEN_WIDTH, deviceInfo.getDeviceWidth());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_SCREEN_HEIGHT, deviceInfo.getDeviceHeight());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_DEVICE_MANUFACTURER, deviceInfo.getDeviceManufacturer());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_DEVICE_OS_PLATFORM, deviceInfo.getDeviceOSPlatfrom());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_OPAERATOR, deviceInfo.getDeviceOperator());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_COUNTRY_CODE, deviceInfo.getDeviceCountryCode());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_DEVICE_MODEL, deviceInfo.getDeviceModel());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_DEVICE_VERSION, deviceInfo.getDeviceVersion());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_DEVICE_LOCALE, deviceInfo.getDeviceLocale());
		addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_CONNECTION_TYPE, deviceInfo.getDeviceConnectionType());

		// Exactly one identifier branch runs. Without Google Play the platform device ID is sent,
		// hashed in regulated mode; with Google Play the advertising ID and the dnt flag are sent
		// instead.
		if (deviceInfo.isGooglePlayAvailable() == false){
			// The blank check runs before hashing, so convertToSha1 is never called for an ID that
			// would be skipped anyway.
			if(StringUtils.isBlank(deviceInfo.getDevicePlatformID()) == false){
				addNonEmptyUrlParameter (
						requestUrl, isRegulatedModeEnabled ? URL_PARAMETER_PLATFROM_DEVICE_ID_REGULATED_MODE : URL_PARAMETER_PLATFROM_DEVICE_ID,
						isRegulatedModeEnabled ? EncryptionUtil.convertToSha1(deviceInfo.getDevicePlatformID()) : deviceInfo.getDevicePlatformID());
			}
		} else{
			addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_ADVERTISING_ID, deviceInfo.getAdvertisingId());
			addNonEmptyUrlParameter(requestUrl, URL_PARAMETER_DNT, deviceInfo.isLimitAdTrackingEnabled() ? "true" : "false");
		}
		return requestUrl.build().toString();
	}
	
	/**
	 * Setting the cache to null makes the next prepareRequestUrl rebuild the base with this sid,
	 * the current regulated flag and fresh DeviceInfo values.
	 */
	public void clearRequestCache (String sid) {
		this.preCachedRequestUrl = null;
		this.sid = sid;
	}

	/**
	 * Values that StringUtils.isBlank rejects are left out entirely rather than sent with an empty
	 * value.
	 */
	private void addNonEmptyUrlParameter (Uri.Builder builder, String paramName, String value) {
		if (!StringUtils.isBlank(value)) {
			builder.appendQueryParameter(paramName, value);
		}
	}
	
	/**
	 * add url parameter that can be change overtime and we don't want to cache them.
	 * @param builder
	 * @param context 
	 */
	private void prepareDynamicRequestValues (Uri.Builder builder, Context context) {
		
		// In regulated mode neither the geo parameters nor the coordinates are appended.
		if(!isRegulatedModeEnabled) {
			if (builder != null) {
				//GEO
				geoManager.appendGEOInformationIntoURL(builder);
				if (currentUserLocation != null)
					builder.appendQueryParameter(URL_PARAMETER_COORDINATES, getUserLocationAsString(currentUserLocation));
			}
		}
		
		//CAPABILITIES
		String disabledCapabilities = CapabilityManager.getDisabledDeviceCapabilities(context);
		// Appended only when CapabilityManager returns a non-empty string.
		if (!disabledCapabilities.equalsIgnoreCase("")) {
			builder.appendQueryParameter(URL_PARAMETER_DISABLED_DEVICE_CAPABILITIES, disabledCapabilities);
		}
		
		//AD ContainerWidth
		builder.appendQueryParameter(URL_PARAMETER_ADSPACE_WIDTH, this.adSpaceWidthInDIP+"");
		// Width and scale factor are appended on every request; string concatenation turns the int
		// and float into decimal text.
		builder.appendQueryParameter(URL_PARAMETER_ADSPACE_WIDTH_SCALE_FACTOR, this.deviceInfo.getDeviceScalingFactorForDIP()+"");
		//performance measure
		this.preparePerformanceRequestValues (builder);
	}

	private void preparePerformanceRequestValues(
			Uri.Builder requestUrl) {
		// getFinishedRequest removes what it returns, so each finished measurement appears on at
		// most one URL. When none has finished, no perf parameters are sent.
		PerfReq perfReq = this.performanceMeasurer.getFinishedRequest();
		if (perfReq != null) {
			// The RTT is sent only when it is positive, while the status is sent whenever a
			// finished request exists.
			if (perfReq.getRTT() > 0) {
				requestUrl.appendQueryParameter(URL_PARAMETER_PERFORMANCE_MEASUREMENT, String.valueOf(perfReq.getRTT()));
			}
			
			if (StringUtils.isBlank(perfReq.getRequestId()) == false) {
				requestUrl.appendQueryParameter(URL_PARAMETER_PERFORMANCE_REQUEST_ID, perfReq.getRequestId());
			}
			
			requestUrl.appendQueryParameter(URL_PARAMETER_PERFORMANCE_STATUS, perfReq.getStatus().toString());
		}
	}

	private String getUserLocationAsString(Location userLocation) {
		// Locale.ENGLISH keeps '.' as the decimal mark, so the commas only separate the three
		// values. %f gives six decimals; for example, 52.5, 13.4 and 20 become
		// "52.500000,13.400000,20.000000".
		return String.format(Locale.ENGLISH,"%f,%f,%f",new Object[]{userLocation.getLatitude(),userLocation.getLongitude(),userLocation.getAccuracy()});
	}
	
	/**
	 * Takes effect on the next prepareRequestUrl, unless regulated mode is on.
	 */
	public void setCurrentUserLocation(Location currentUserLocation) {
		this.currentUserLocation = currentUserLocation;
	}

	public void setAdSpaceWidthInDIP(int adSpaceWidthInDIP) {
		this.adSpaceWidthInDIP = adSpaceWidthInDIP;
	}

	public void setRegulatedMode(boolean isRegulatedModeEnabled) {
		this.isRegulatedModeEnabled = isRegulatedModeEnabled;
		
		// The flag is passed to DeviceInfo as well, but the cache is not cleared here, so the
		// cached part changes only after clearRequestCache.
		if (deviceInfo != null) {
			deviceInfo.setRegulatedMode(this.isRegulatedModeEnabled);
		}
	}
	
}
