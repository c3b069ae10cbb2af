/*
 * Reply event carrying the Wi-Fi and mobile audio qualities as AudioQuality ordinal indexes, not
 * enum values. A receiver maps each int back through the same enum's declaration order.
 */
package com.talviren.radio.franceinter.android.domain.setting.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetSavedQualitySucceedEvent extends AbstractBaseEvent {

    public final int audioQualityWifiNetwork;
    public final int audioQualityMobileNetwork;

    public GetSavedQualitySucceedEvent(final int audioQualityWifiNetwork, final int audioQualityMobileNetwork) {
        this.audioQualityWifiNetwork = audioQualityWifiNetwork;
        this.audioQualityMobileNetwork = audioQualityMobileNetwork;
    }
}
