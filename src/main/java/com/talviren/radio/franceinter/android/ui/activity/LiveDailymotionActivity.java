/*
 * Full-screen Dailymotion screen that adds an analytics hook to the base player activity. After
 * the base onCreate, it has the application's Dagger component inject the tracking use case, and
 * each onResume reports a screen view through it.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import android.os.Bundle;

import com.talviren.android.cruiserapi.bodymarkdown.ui.activity.dailymotion.DailymotionFullScreenActivity;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;

import javax.inject.Inject;

public class LiveDailymotionActivity extends DailymotionFullScreenActivity {

    @Inject
    public TrackLiveDailymotionViewScreenUseCase trackLiveDailymotionViewScreenUseCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((InterApplication) getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return from the background counts as
        // another view. It relies on onCreate having injected the field first.
        trackLiveDailymotionViewScreenUseCase.exec();
    }
}
