/*
 * Request to change the mobile-network audio quality. SettingDomain sets the value on AppSettings,
 * then reads and publishes both qualities; a null quality passes through unchecked.
 */
package com.talviren.radio.franceinter.android.domain.setting.event;

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class UpdateMobileNetworkQualityCallEvent extends AbstractBaseEvent {

    public final StationStreamUtils.AudioQuality audioQuality;

    public UpdateMobileNetworkQualityCallEvent(final StationStreamUtils.AudioQuality audioQuality) {
        this.audioQuality = audioQuality;
    }
}
