/*
 * Asks for the autoplay-on-launch flag by handing a GetAutoStartLiveStatusCallEvent to the
 * inherited post. The answer comes back later as a GetAutoStartLiveStatusSucceedEvent, not as a
 * return value.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.setting.SettingDomain;
import com.talviren.radio.franceinter.android.domain.setting.event.GetAutoStartLiveStatusCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetAutoStartLiveStatusUseCase extends AbstractUseCase {

    /**
     * Set by field injection after construction. Any SettingDomain instance has registered itself
     * on its bus in its constructor.
     */
    @Inject
    public SettingDomain settingDomain;

    @Inject
    public GetAutoStartLiveStatusUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new GetAutoStartLiveStatusCallEvent());
    }
}
