/*
 * exec posts an event with no payload through the inherited post. It pairs with the destroyed use
 * case, and the two should be called once each across the main activity's lifetime. The
 * constructor receives its collaborators directly instead of through field injection alone.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.usecase;

import android.content.pm.PackageManager;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.AppContextDomain;
import com.talviren.radio.franceinter.android.domain.appcontext.event.OnMainActivityStartedEvent;
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app context the main activity is running, so a later deep link is handed to it.
 */
public class OnMainActivityStartedUseCase extends AbstractUseCase {

    @Inject
    public AppContextDomain appContextDomain;

    private final AnalyticDomain analyticDomain;

    private final PackageManager packageManager;

    @Inject
    public OnMainActivityStartedUseCase(EventBus eventBus, AppContextDomain appContextDomain,
            AnalyticDomain analyticDomain, PackageManager packageManager) {
        super(eventBus);
        // This field is also marked for injection, so the member injector may set it again after
        // the constructor runs.
        this.appContextDomain = appContextDomain;
        this.analyticDomain = analyticDomain;
        this.packageManager = packageManager;
    }

    public void exec() {
        post(new OnMainActivityStartedEvent());
    }
}
