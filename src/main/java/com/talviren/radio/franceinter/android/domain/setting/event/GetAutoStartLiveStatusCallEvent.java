/*
 * Empty request event; SettingDomain answers it with a GetAutoStartLiveStatusSucceedEvent.
 */
package com.talviren.radio.franceinter.android.domain.setting.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetAutoStartLiveStatusCallEvent extends AbstractBaseEvent {
}
