/*
 * Wraps the given host string in an UpdateBaseHostEvent and hands it to the inherited post. Any
 * value, null included, goes into the event unchecked.
 */
package com.talviren.radio.franceinter.android.domain.setting.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.setting.event.UpdateBaseHostEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UpdateBaseHostUseCase extends AbstractUseCase {

    @Inject
    public UpdateBaseHostUseCase(EventBus eventBus) {
        super(eventBus);
    }

    public void exec(String host) {
        post(new UpdateBaseHostEvent(host));
    }
}
