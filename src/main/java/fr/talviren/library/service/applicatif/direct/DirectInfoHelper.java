/*
 * Starts the program-info service with action intents: init passes the schedule URL as the "url"
 * extra, and askCurrentProgram asks the service to fetch and broadcast the current program.
 */
package fr.talviren.library.service.applicatif.direct;

import android.content.Context;
import android.content.Intent;

import fr.talviren.library.donnee.constante.direct.DirectAction;

public class DirectInfoHelper {

    /**
     * Targets DirectInfoService_ through the application context and stores the action string that
     * the service parses.
     */
    private static Intent createIntent(Context context, DirectAction action) {
        Intent intent = new Intent(context.getApplicationContext(), DirectInfoService_.class);
        intent.setAction(action.action);
        return intent;
    }

    public static void init(Context context, String radioUrl) {
        Intent intent = createIntent(context, DirectAction.INIT);
        intent.putExtra("url", radioUrl);
        context.startService(intent);
    }

    public static void askCurrentProgram(Context context) {
        Intent intent = createIntent(context, DirectAction.GET_CURRENT_PROGRAM);
        context.startService(intent);
    }
}
