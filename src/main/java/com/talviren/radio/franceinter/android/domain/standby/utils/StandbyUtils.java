/*
 * Schedules and cancels a single broadcast to StandbyReceiver through AlarmManager. Both methods
 * build an equal PendingIntent, with the same receiver, action and request code. As a result,
 * cancelStandby removes the alarm set by startStandby, and a new startStandby replaces the pending
 * one.
 */
package com.talviren.radio.franceinter.android.domain.standby.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver;

/**
 * Standby utilities.
 */
public class StandbyUtils {

    /**
     * Part of the PendingIntent's identity, so changing it in one method alone would stop cancel
     * from matching the alarm.
     */
    public static final String STANDBY_TRIGGER_ACTION = "STANDBY_TRIGGER_ACTION";

    public static void cancelStandby(Context context) {

        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, StandbyReceiver.class).setAction(STANDBY_TRIGGER_ACTION), 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pIntent);
    }

    public static void startStandby(Context context, long standbyTimeMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, StandbyReceiver.class).setAction(STANDBY_TRIGGER_ACTION), 0);
        // Picks the strictest timing the platform offers. On API 23 or later the alarm fires
        // exactly, even in idle mode. On 19 to 22 it fires exactly, but not while idle. Below 19,
        // plain set is already exact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(0, standbyTimeMillis, pIntent);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(0, standbyTimeMillis, pIntent);
        } else {
            alarmManager.set(0, standbyTimeMillis, pIntent);
        }
    }
}
