/*
 * Receives the alarm broadcasts scheduled by the service and turns each one into a new
 * current-program request.
 */
package fr.talviren.library.service.applicatif.direct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DirectInfoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DirectInfoHelper.askCurrentProgram(context);
    }

}
