/*
 * Starts the synchronisation service with an Intent whose action comes from SynchronisationAction
 * and whose "configuration" extra holds the parcelled SynchroConfiguration.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.content.Context;
import android.content.Intent;

import fr.talviren.library.donnee.constante.synchronisation.SynchronisationAction;

public class SynchroHelper {
	
	private static Intent createIntent(Context context, SynchronisationAction action) {
		// The application context both targets the service class here and starts the service in
		// startSynchro, so the Intent does not depend on the caller's lifetime.
		Intent intent = new Intent(context.getApplicationContext(), SynchroniserFluxDonneesServiceSAImpl_.class);
		intent.setAction(action.getActionName());
		return intent;
	}
	
	public static void startSynchro(Context context, SynchroConfiguration configuration) {
		Intent intent = createIntent(context, SynchronisationAction.ACTION_START_SYNCHRO);
		intent.putExtra("configuration", configuration);
		context.getApplicationContext().startService(intent);
	}
	
}
