/*
 * Posts a GetDiffusionCallEvent built from the diffusion id and the parseBody flag through the
 * inherited post method. The EventBus is a constructor argument for the superclass, while
 * diffusionDomain is set by field injection after construction.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.usecase;

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionCallEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetDiffusionUseCase extends AbstractUseCase
{
    @Inject
    public DiffusionDomain diffusionDomain;

    @Inject
    public GetDiffusionUseCase(EventBus eventBus){
        super(eventBus);
    }
    public void exec(String diffusionId, boolean parseBody){
        post(new GetDiffusionCallEvent(diffusionId, parseBody));
    }
}
