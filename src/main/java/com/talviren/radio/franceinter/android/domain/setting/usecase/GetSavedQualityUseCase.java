/*
 * Asks for the stored Wi-Fi and mobile qualities by posting a GetSavedQualityCallEvent through the
 * inherited post. The result arrives later as a GetSavedQualitySucceedEvent.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.setting.event.GetSavedQualityCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetSavedQualityUseCase extends AbstractUseCase {

    @Inject
    public GetSavedQualityUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec() {
        post(new GetSavedQualityCallEvent());
    }
}
