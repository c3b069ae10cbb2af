/*
 * Wraps the platform LocationManager to deliver coarse, low-power location fixes to a single
 * WSLocationListener. requestLocationUpdate prefers GPS, then the network provider, when either
 * can be queried for a last known fix. Otherwise it asks for the best enabled provider matching
 * the criteria, registers the internal listener and pushes any cached fix immediately. Because the
 * internal listener forwards to whatever listener is set at that moment, setLocationListener may
 * be called before or after a request. cleanUp unregisters the listener and drops both references.
 */
package com.bellemex.internal.managers;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

/**
 * Bellemex location manager wraps Android location API to provide simpler
 * interface
 * 
 * 
 */
public final class WSLocationManager {
	public static final String TAG = WSLocationManager.class.getSimpleName();
	/**
	 * Passed to requestLocationUpdates as the minimum interval in milliseconds (1000*60*10 =
	 * 600000) and the minimum distance in metres.
	 */
	private static final long LOCATION_MIN_UPDATE_TIME = (1000 * 60 * 10); // 10
																			// min
	private static final long LOCATION_MIN_UPDATE_DISTANCE = 1000; // 1 km

	private Context locationContext;
	private Criteria criteria;
	private LocationManager locationManager;
	private WSLocationListener wsLocationListener;

	/**
	 * Registered with the platform in place of wsLocationListener, so the target can be swapped or
	 * cleared without registering again; null fixes are dropped.
	 */
	private WSLocationListener locationUpdateListener = new WSLocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (wsLocationListener != null && location != null) {
				wsLocationListener.onLocationChanged(location);
			}
		}
	};

	public WSLocationManager(Context context) {
		locationContext = context;
		criteria = new Criteria();
		// Used only when neither GPS nor the network provider was selected below.
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
	}

	/**
	 * Request for location update based on device configuration
	 */
	public void requestLocationUpdate() {
		// Fetched again on each call and kept, so cancelLocationUpdates can unregister later.
		locationManager = (LocationManager) locationContext.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager != null) {
			String bestProvider = null;
			boolean isGPSProviderAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean isNetworkProviderAvailable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			Location lastKnownLocation = null;

			// Try to fetch last known location from Network or GPS providers.
			if (isGPSProviderAvailable) {
				try {
					lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					// Set even when the fix is null; the network branch below then replaces it if
					// that provider is enabled.
					bestProvider = LocationManager.GPS_PROVIDER;
				} catch (Exception e) {
					// A thrown exception, such as a SecurityException when permission is missing,
					// leaves this provider unselected.
					lastKnownLocation = null;
				}
			}
			if (lastKnownLocation == null) {
				if (isNetworkProviderAvailable) {
					try {
						lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						bestProvider = LocationManager.NETWORK_PROVIDER;
					} catch (Exception e) {
						lastKnownLocation = null;
					}
				}
			}
			// If provider was not selected yet then select the best one and try
			// to obtain updates based on selected provider
			if (bestProvider == null) {
				// true limits the choice to enabled providers; when none matches the result is
				// null and no updates are requested.
				bestProvider = locationManager.getBestProvider(criteria, true);
			}
			if (bestProvider != null) {
				// Drops any earlier registration first, so repeated calls leave one active
				// request.
				cancelLocationUpdates();
				locationManager.requestLocationUpdates(bestProvider, LOCATION_MIN_UPDATE_TIME,
						LOCATION_MIN_UPDATE_DISTANCE, locationUpdateListener);
			}
			// The cached fix is delivered after registration, synchronously on the calling thread.
			if (lastKnownLocation != null && wsLocationListener != null) {
				wsLocationListener.onLocationChanged(lastKnownLocation);
			}
		}
	}

	/*
	 * Cancels location updates
	 */
	public void cancelLocationUpdates() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationUpdateListener);
		}
	}

	/**
	 * sets the location listener that will receive location update
	 * 
	 * @param locationListener
	 */
	public void setLocationListener(WSLocationListener locationListener) {
		wsLocationListener = locationListener;
	}

	/**
	 * Clean up and release manager resources;
	 */
	public void cleanUp() {
		cancelLocationUpdates();
		setLocationListener(null);
		// After this, cancelLocationUpdates does nothing until requestLocationUpdate fetches the
		// service again.
		locationManager = null;
	}
}
