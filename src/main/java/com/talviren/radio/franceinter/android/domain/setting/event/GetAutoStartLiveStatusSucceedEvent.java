/*
 * Reply event holding whether autoplay on app launch is enabled, as SettingDomain read it from
 * SettingDatastore.
 */
package com.talviren.radio.franceinter.android.domain.setting.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetAutoStartLiveStatusSucceedEvent extends AbstractBaseEvent {

    public final boolean enable;

    public GetAutoStartLiveStatusSucceedEvent(final boolean enable) {
        this.enable = enable;
    }
}
