/*
 * Requests a change to the Wi-Fi audio quality by posting an UpdateWifiNetworkQualityCallEvent.
 * The updated pair of qualities comes back later as a GetSavedQualitySucceedEvent, not as a return
 * value.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;
import com.talviren.radio.franceinter.android.domain.setting.event.UpdateWifiNetworkQualityCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpdateWifiNetworkQualityUseCase extends AbstractUseCase {

    /**
     * Filled by field injection after the constructor runs. Any SettingDomain instance has
     * registered itself on its bus when it was built.
     */
    @Inject
    public SettingDomain settingDomain;

    @Inject
    public UpdateWifiNetworkQualityUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(StationStreamUtils.AudioQuality audioQuality) {
        post(new UpdateWifiNetworkQualityCallEvent(audioQuality));
    }
}
