/*
 * Stand-in for the push/in-app messaging SDK's base activity: a plain Activity that hands out
 * the SDK stand-in and tells it when the activity starts and stops.
 */
package com.ad4screen.sdk.activities;

import android.app.Activity;

import com.ad4screen.sdk.A4S;

public class A4SActivity extends Activity {

    public A4S getA4S() {
        return A4S.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getA4S().startActivity(this);
    }

    @Override
    protected void onPause() {
        getA4S().stopActivity(this);
        super.onPause();
    }
}
