/*
 * Reads and writes two user settings: a reminder time in milliseconds and a flag for whether
 * battery optimizations were shown.
 */
package com.talviren.radio.franceinter.android.domain.batteryoptimizations;

public interface BatteryOptimizationsRepository {

    long getUserBatteryOptimizationsReminderDate();

    void setUserBatteryOptimizationsReminderDate(long timeInMillis);

    boolean isUserBatteryOptimizationsShown();

    void setUserBatteryOptimizationsShown(boolean optimizationsShown);
}
