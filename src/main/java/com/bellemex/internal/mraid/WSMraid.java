package com.bellemex.internal.mraid;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.bellemex.internal.util.DeviceFeatures;
import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.StringUtils;
import com.bellemex.internal.views.WSWebView;

import java.net.URI;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Holds MRAID state for one web view and sends values to the ad's mraid JavaScript object through
 * script injection.
 */
public class WSMraid {

    /*
    Note:	If this is the default placement type where the ad is embedded in the web page then it is "inline".
			If the ad is to be placed in the out-of-line onscreen container, startup occurs after the expand
			operation is performed, so readiness occurs during an expanded state. In such a case,
			placementType should be set to "interstitial".
    */
	public enum PLACEMENT_TYPES {
	    INLINE,
	    INTERSTITIAL
    }

	public enum STATES {
	    LOADING,
	    DEFAULT,
	    EXPANDED,       //Creative has expanded to a larger size.
        RESIZED,        //Creative has changed its size but has not expanded to occupy the whole creative area on screen.
	    HIDDEN
	}

    //Expanded state can be triggered as a result of open or expand
	public enum EXPAND_STATES {
	    NONE,           //State is not expanded
	    WITH_URL,       //State is expanded by result of MRAID open action
	    WITHOUT_URL     //State is expanded by result of MRAID expand action
	}
	
	public enum FEATURES {
	    SMS,
	    PHONE,
	    CALENDAR,
	    STORE_PICTURE,
	    INLINE_VIDEO
	}
	
	public enum EVENTS {
	    READY,
	    ERROR,
	    STATE_CHANGE,
	    VIEWABLE_CHANGE,
	    CALENDAR_EVENT_ADDED,
	    PICTURE_ADDED,
	    SIZE_CHANGE
	}

	public enum FORCE_ORIENTATION_PROPERTIES {
		PORTRAIT,
		LANDSCAPE,
		NONE
	}
	
	public enum ORIENTATION_PROPERTIES {
	    //Boolean
		ALLOW_ORIENTATION_CHANGE,
	    //Set to portrait, landscape or none
		FORCE_ORIENTATION
	}
	
	public enum EXPAND_PROPERTIES {
	    WIDTH,          //Integer in DP (device independent pixels)
	    HEIGHT,         //Integer in DP (device independent pixels)
	    USE_CUSTOM_CLOSE,
	    IS_MODAL
	}

	public enum RESIZE_PROPERTIES {
	    WIDTH,                          //Integer in DP (device independent pixels)
	    HEIGHT,                         //Integer in DP (device independent pixels)
	    CUSTOM_CLOSE_POSITION,          //RESIZE_CUSTOM_CLOSE_POSITION
	    OFFSET_X,
	    OFFSET_Y,
	    ALLOW_OFF_SCREEN                //Boolean
	}

    /*
    The ad will be resized so its height is as large as possible, up to this limit.
    This parameter describes the height of the ad SDK's view container,
    but not necessarily the current height of the ad.
     */
	public enum MAX_SIZE {
	    WIDTH,
	    HEIGHT
	}
	
	public enum DEFAULT_POSITION {
	    X,
	    Y,
	    WIDTH,
	    HEIGHT
	}
	
	public enum CURRENT_POSITION {
	    X,
	    Y,
	    WIDTH,
	    HEIGHT
	}
	
	public enum SCREEN_SIZE {
	    WIDTH,
	    HEIGHT
	}

    /*
    These parameters describe how the close button for the resized ad
    will be positioned within the area designated for it.
    */
	public enum RESIZE_CUSTOM_CLOSE_POSITION {
	    TOP_LEFT,
	    TOP_RIGHT,
	    TOP_CENTER,
	    CENTER,
	    BOTTOM_LEFT,
	    BOTTOM_RIGHT,
	    BOTTOM_CENTER
	}

    //Parameters of an MRAID calendar event.
    public enum CALENDAR_EVENT_PARAMETERS {
        /**
         * Optional - Description of an event.
         */
        DESCRIPTION,
        /**
         * Optional - Location of an event.
         */
        LOCATION,
        /**
         * Optional - Summary of an event.
         */
        SUMMARY,
        /**
         * Start - Start time of an event formatted by the IETF:
         * RFC3339 (which is a profile of ISO 8601) standard.
         */
        START,
        /**
         * Optional - End time of an event formatted by the IETF:
         * RFC3339 (which is a profile of ISO 8601) standard.
         */
        END,
        /**
         * Optional - Reminder time in minutes. This field defines how many minutes before the
         * startTime the device should generate a reminder for the event.
         */
        REMINDER,
        /**
         * Optional - tells the phone how time is being used:
         * "free" time for meeting;
         * "busy" keep the time clear for other event
         */
        STATUS,
        /**
         * Optional - busy/free status.
         */
        FREEBUSY,
        /**
         * Optional - frequency for calendar reminder
         * (daily, weekly, monthly).
         */
        RECURRENCE
    }

	/**
	 * Maps resize properties to MRAID names: camelCase for multi-word names, lowercase for the
	 * rest, e.g. WIDTH to "width".
	 */
	public static synchronized String getResizePropertiesName(RESIZE_PROPERTIES resizeProperty) {
		switch (resizeProperty) {
		case CUSTOM_CLOSE_POSITION:
			return "customClosePosition";
		case OFFSET_X:
			return "offsetX";
		case OFFSET_Y:
			return "offsetY";
        case ALLOW_OFF_SCREEN:
            return "allowOffscreen";
		default:
			return resizeProperty.toString().toLowerCase();
		}
    }
	
	/**
	 * Matching is case-sensitive; a null or unknown name falls back to TOP_RIGHT.
	 */
	public static synchronized RESIZE_CUSTOM_CLOSE_POSITION getResizeCustomClosePositionByName(String customClosePositionName) {
		if (customClosePositionName != null) {
		    for (RESIZE_CUSTOM_CLOSE_POSITION customClosePosition : RESIZE_CUSTOM_CLOSE_POSITION.values()) {
		        if (getResizeCustomClosePositionName(customClosePosition).equals(customClosePositionName)) {
		            return customClosePosition;
		        }
		    }
		}
		return RESIZE_CUSTOM_CLOSE_POSITION.TOP_RIGHT;
    }

	public static synchronized String getResizeCustomClosePositionName(RESIZE_CUSTOM_CLOSE_POSITION customClosePosition) {
		// For example TOP_RIGHT becomes "top-right".
		return customClosePosition.toString().toLowerCase().replace("_", "-");
    }

    public static synchronized String getForceOrientationPropertiesName(
    		FORCE_ORIENTATION_PROPERTIES forceOrientationProperties) {
        return forceOrientationProperties.toString().toLowerCase();
    }

    public static synchronized String getOrientationPropertiesName(
    		ORIENTATION_PROPERTIES orientationProperties) {
        switch (orientationProperties) {
        case ALLOW_ORIENTATION_CHANGE:
            return "allowOrientationChange";
        case FORCE_ORIENTATION:
            return "forceOrientation";
        default:
            return orientationProperties.toString().toLowerCase();
        }
    }
    
    /**
     * A null or unknown name gives NONE.
     */
    public static synchronized FORCE_ORIENTATION_PROPERTIES getForceOrientationPropertiesByName(String forceOrientationPropertiesName) {
    	if (forceOrientationPropertiesName != null) {
		    for (FORCE_ORIENTATION_PROPERTIES forceOrientationProperties : FORCE_ORIENTATION_PROPERTIES.values()) {
		        if (getForceOrientationPropertiesName(forceOrientationProperties).equals(forceOrientationPropertiesName)) {
		            return forceOrientationProperties;
		        }
		    }
		}
		return FORCE_ORIENTATION_PROPERTIES.NONE;
    }

    public static synchronized String getCalendarEventParametersName(CALENDAR_EVENT_PARAMETERS calendarEventParameters) {
        return calendarEventParameters.toString().toLowerCase();
    }

    /**
     * PHONE is sent as "tel"; other single-word features are lowercased, e.g. SMS to "sms".
     */
    public static synchronized String getFeatureName(FEATURES feature) {
        switch (feature) {
            case STORE_PICTURE:
                return "storePicture";
            case INLINE_VIDEO:
                return "inlineVideo";
            case PHONE:
                return "tel";
            default:
                return feature.toString().toLowerCase();
        }
    }

	public static synchronized String getScreenSizeName(SCREEN_SIZE screenSize) {
        return screenSize.toString().toLowerCase();
	}
	
	public static synchronized String getMaxSizeName(MAX_SIZE maxSize) {
		return maxSize.toString().toLowerCase();
	}
	
	public static synchronized String getDefaultPositionName(DEFAULT_POSITION defaultPosition) {
		return defaultPosition.toString().toLowerCase();
	}
	
	public static synchronized String getCurrentPositionName(CURRENT_POSITION currentPosition) {
		return currentPosition.toString().toLowerCase();
	}

	private WSWebView adWebView;
	private Context mraidContext;

    /*
    State is one of the STATES values; it starts as loading.
    */
    private STATES adState;

    /*
    Expand state should be one of: none, with_url, without_url.
    */
    private EXPAND_STATES adExpandState;

    private PLACEMENT_TYPES adPlacementType;
    
    private DeviceFeatures deviceFeatures;
    
    final private Object orientationSyncObject = new Object();
    final private Object expandSyncObject = new Object();
    final private Object resizeSyncObject = new Object();
    
    private WSMraidOrientationProperties wsMraidOrientationProperties = null;
    private List<NameValuePair> expandProperties = null;
    private List<NameValuePair> resizeProperties = null;

	public WSMraid(Context context, WSWebView webView) {
		this.adState = STATES.LOADING;
        this.adExpandState = EXPAND_STATES.NONE;
		this.adPlacementType = PLACEMENT_TYPES.INLINE;
		this.mraidContext = context;
		this.adWebView = webView;
		this.wsMraidOrientationProperties = new WSMraidOrientationProperties();
	}

	public STATES getState() {
        synchronized (this) {
            return adState;
        }
	}
	
	public void setState(final STATES state) {
        synchronized (this) {
            // The script is injected only on a real change, but the state field is always set.
            if (this.adState != state)
                adWebView.injectJavaScript("mraid.setState('" + state.toString().toLowerCase() + "')");
            synchronized (this) {
                this.adState = state;
            }
        }
	}

	public synchronized EXPAND_STATES getExpandState() {
		return adExpandState;
	}

	public synchronized void setExpandState(final EXPAND_STATES adExpandState) {
		this.adExpandState = adExpandState;
	}
	
	public void fireSizeChangeEvent(final int width, final int height) {
		final int widthDp = IOUtils.convertDevicePixelToMraidPoint(width, mraidContext);
		final int heightDp = IOUtils.convertDevicePixelToMraidPoint(height, mraidContext);
		adWebView.injectJavaScript("mraid.fireSizeChangeEvent(" + widthDp + ", " + heightDp + ");");
	}
	
	/**
	 * Order matters: viewable and DEFAULT state are set before the ready event reaches the ad.
	 */
	public void fireReadyEvent() {
	    setViewable(true);
	    setState(STATES.DEFAULT);
	    final String eventName = getEventName(EVENTS.READY);
	    adWebView.injectJavaScript("mraid.fireEvent('" + eventName + "');");
	}

    public void fireErrorEvent(String message, String action) {
    	// message and action are inserted unescaped, so a single quote in either ends the string
    	// early.
    	adWebView.injectJavaScript("mraid.fireErrorEvent('" + message + "', '" + action + "');");
    }

    public void fireMraidEvent(String eventName) {
        adWebView.injectJavaScript("mraid." + eventName + "();");
    }

    public void fireMraidEvent(String eventName, String message) {
        // Only single quotes are escaped; message must not be null.
        final String escapedMessage = message.replace("'", "\\'");
        adWebView.injectJavaScript("mraid." + eventName + "('" + escapedMessage + "');");
    }
    
    public void fireMraidEvent(String eventName, float value) {
        adWebView.injectJavaScript("mraid." + eventName + "(" + value + ");");
    }

    public void fireMraidEvent(String eventName, List<String> params) {
        if (!StringUtils.isBlank(eventName) && params != null) {
            // For ["a","b"] the call becomes mraid.name('a' , 'b'); an empty list or one blank
            // value injects nothing.
            final String joinedParams = TextUtils.join("' , '", params);
            if (!StringUtils.isBlank(joinedParams)) {
                final String formattedParams = "'" + joinedParams + "'";
                adWebView.injectJavaScript("mraid." + eventName + "(" + formattedParams + ");");
            }
        }
    }
    
    public List<NameValuePair> getExpandProperties() {
    	synchronized (expandSyncObject) {
    		return expandProperties;
    	}
    }

	public void setExpandProperties(String expandPropertisString) {
		synchronized (expandSyncObject) {
			try {
				// The string is parsed as a query under a dummy URI; on a parse failure the
				// previous properties are kept.
				URI expandPropertiesUri = new URI("http://expand.properties?" + expandPropertisString);
				expandProperties = URLEncodedUtils.parse(expandPropertiesUri, "UTF-8");
			} catch (Exception ex) {
			}
    	}
    }
    
    public List<NameValuePair> getResizeProperties() {
    	synchronized (resizeSyncObject) {
    		return resizeProperties;
    	}
    }

	public void setResizeProperties(String resizePropertisString) {
		synchronized (resizeSyncObject) {
			try {
				// The string is parsed as a query under a dummy URI; on a parse failure the
				// previous properties are kept.
				URI resizePropertiesUri = new URI("http://resize.properties?" + resizePropertisString);
				resizeProperties = URLEncodedUtils.parse(resizePropertiesUri, "UTF-8");
			} catch (Exception ex) {
			}
    	}
    }

    public WSMraidOrientationProperties getOrientationProperties() {
		synchronized (orientationSyncObject) {
			return wsMraidOrientationProperties;
		}
	}

    public void setOrientationProperties(String orientationPropertisString) {
		synchronized (orientationSyncObject) {
			try {
				final URI orientationPropertiesUri = new URI("http://orientation.properties?" + orientationPropertisString);
				final List<NameValuePair> parameters = URLEncodedUtils.parse(orientationPropertiesUri, "UTF-8");
				if(parameters != null) {
					for(NameValuePair parameter : parameters) {
						// Names match ignoring case; a value other than "true" sets
						// allowOrientationChange to false.
						if(parameter.getName().equalsIgnoreCase(getOrientationPropertiesName(ORIENTATION_PROPERTIES.ALLOW_ORIENTATION_CHANGE))) {
							wsMraidOrientationProperties.allowOrientationChange = Boolean.parseBoolean(parameter.getValue());
						}else if (parameter.getName().equalsIgnoreCase(getOrientationPropertiesName(ORIENTATION_PROPERTIES.FORCE_ORIENTATION))) {
							String forceOrientationValue = parameter.getValue();
                            // An empty forceOrientation value leaves the current setting; an
                            // unknown value becomes NONE.
                            if (forceOrientationValue != null && forceOrientationValue.length() > 0)
                                wsMraidOrientationProperties.forceOrientation = WSMraid.getForceOrientationPropertiesByName(forceOrientationValue);
                        }
					}
				}
			} catch (Exception ex) {
			}
		}
    }
        
    public String getVersion() {
    	return "2.0";
    }

    public void onViewableChange(final Boolean isViewable) {
		final String viewableValue = isViewable.toString();
		adWebView.injectJavaScript("mraid.fireChangeEvent('" + getEventName(EVENTS.VIEWABLE_CHANGE) + "', '" + viewableValue + "')");
	}

    public void setViewable(final Boolean isViewable) {
		final String viewableValue = isViewable.toString();
		adWebView.injectJavaScript("mraid.setViewable('" + viewableValue + "')");
	}
	
	public void useCustomClose(final Boolean useCustomClose) {
        // The argument is not passed to the script; the call always has no parameter.
        adWebView.injectJavaScript("mraid.useCustomClose();");
	}

    public PLACEMENT_TYPES getPlacementType() {
		return adPlacementType;
	}
	
	public void setPlacementType(final PLACEMENT_TYPES placementType) {
		this.adPlacementType = placementType;
	}
	
	private String getEventName(final EVENTS event) {
		switch (event) {
		case STATE_CHANGE:
			return "stateChange";
		case VIEWABLE_CHANGE:
			return "viewableChange";
		default:
			return event.toString().toLowerCase();
		}
    }

	public synchronized void setDeviceFeatures() {
		this.deviceFeatures = new DeviceFeatures(mraidContext);

		for (WSMraid.FEATURES feature : WSMraid.FEATURES.values()) {
			final String featureName = getFeatureName(feature);
			// Sends one setSupports call for each feature, including those reported as
			// unsupported.
			adWebView.injectJavaScript("mraid.setSupports(\"" + featureName + "\", " +
			        deviceFeatures.isFeatureSupported(feature) + ");");
		}
    }

	public FORCE_ORIENTATION_PROPERTIES convertAndroidOrientationValueIntoMraidOrientation(int orientation) {
		// Every value other than portrait and reverse portrait, including unspecified ones, maps
		// to LANDSCAPE.
		if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				|| orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
			return FORCE_ORIENTATION_PROPERTIES.PORTRAIT;
		else
			return FORCE_ORIENTATION_PROPERTIES.LANDSCAPE;

	}
    
}
