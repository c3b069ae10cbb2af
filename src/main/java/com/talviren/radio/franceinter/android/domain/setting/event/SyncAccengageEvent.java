/*
 * Empty trigger; SettingDomain reacts by calling SettingDatastore.syncBatchPushConfig on a pool
 * thread.
 */
package com.talviren.radio.franceinter.android.domain.setting.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class SyncAccengageEvent extends AbstractBaseEvent {
}
