/*
 * Registers a direct-share chooser service that offers no targets.
 */
package com.talviren.radio.franceinter.android.service.directshare;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Build;
import android.service.chooser.ChooserTarget;
import android.service.chooser.ChooserTargetService;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class DirectShareChooserTargetService extends ChooserTargetService {

    @Override
    public List<ChooserTarget> onGetChooserTargets(ComponentName targetActivityName, IntentFilter matchedFilter) {
        // Always empty, so the share sheet gets no direct-share shortcuts from this service.
        return new ArrayList<>();
    }
}
