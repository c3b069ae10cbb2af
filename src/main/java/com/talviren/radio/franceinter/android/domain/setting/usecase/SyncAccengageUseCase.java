/*
 * Triggers a push-configuration sync by posting SyncAccengageEvent. SettingDomain then calls
 * syncBatchPushConfig on a pool thread, and nothing is returned to the caller.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.setting.event.SyncAccengageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SyncAccengageUseCase extends AbstractUseCase {

    @Inject
    public SyncAccengageUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new SyncAccengageEvent());
    }
}
