package fr.talviren.franceinfo.presentation.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;

import com.ad4screen.sdk.activities.A4SActivity;

import unnamed.AppUtils;

/**
 * Base activity for Android project.
 *
 */
public class BaseActivity extends A4SActivity {
    /**
     * Tag for log.
     */
    private final String tag = "BaseActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppUtils.isTablet(this)) {
            // Tablets are locked to landscape, either way round.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // requestWindowFeature runs after super.onCreate but must still come before any
        // setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     *
     * @param context : context
     * @return : return true if a connectivity is available, false otherwise
     */
    protected boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        final NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // wifiNetwork may be null on devices without wifi, and mobileNetwork may be null on
        // devices without mobile data.
        return wifiNetwork != null && wifiNetwork.isAvailable()? true
                : mobileNetwork != null && mobileNetwork.isAvailable() ? true : false;
    }
}
