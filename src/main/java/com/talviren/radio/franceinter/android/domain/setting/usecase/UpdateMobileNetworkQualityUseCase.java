/*
 * Requests a change to the mobile-network audio quality by posting an
 * UpdateMobileNetworkQualityCallEvent. The updated pair of qualities comes back later as a
 * GetSavedQualitySucceedEvent.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;
import com.talviren.radio.franceinter.android.domain.setting.event.UpdateMobileNetworkQualityCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpdateMobileNetworkQualityUseCase extends AbstractUseCase {

    /**
     * Set by field injection after construction. Any SettingDomain instance has registered its
     * handlers on its bus in its constructor.
     */
    @Inject
    public SettingDomain settingDomain;

    @Inject
    public UpdateMobileNetworkQualityUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(StationStreamUtils.AudioQuality audioQuality) {
        post(new UpdateMobileNetworkQualityCallEvent(audioQuality));
    }
}
