/*
 * Runs synchronisation as an Android IntentService, handling each started intent on its worker
 * thread. For the start action it passes the parcelable extra named configuration to the
 * synchronisation manager, and it ignores other actions. The protected fields are filled by the
 * generated subclass in onCreate.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import fr.talviren.library.donnee.constante.synchronisation.SynchronisationAction;
import fr.talviren.library.donnee.dto.bus.BusContext;

public class SynchroniserFluxDonneesServiceSAImpl extends IntentService implements SynchroniserFluxDonneesServiceSA {

	// @formatter:off
	public static String TAG                           = "SERVICE_SYNCHRO";
	// @formatter:on

	// @formatter:off
	protected SynchronisationManager               mSynchronisationManager;
	protected BusContext                   busContext;
	protected SynchroniserFluxDonneesSAImpl                synchroniserFluxDonneesSA;
	// @formatter:on

	public SynchroniserFluxDonneesServiceSAImpl() {
		super("Service Synchro");
	}

	public SynchroniserFluxDonneesServiceSAImpl(final String name) {
		super(name);
	}

	@Override
	public IBinder onBind(final Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	protected void onHandleIntent(final Intent intent) {
		if (intent != null) {
			SynchronisationAction action = SynchronisationAction.parse(intent.getAction());
			SynchroConfiguration configuration = intent.getParcelableExtra("configuration");

			switch (action) {
				case ACTION_START_SYNCHRO: {
					sync(configuration);
					break;
				}
				default:
					break;
			}

		}
	}

	/**
	 * lance la synchro a partir du manager
	 */
	private void sync(final SynchroConfiguration configuration) {
		try {
			mSynchronisationManager.sync(configuration);
		} catch (Exception e) {
			// Every exception is logged and swallowed, so the intent counts as handled and the
			// next queued intent still runs.
			Log.e(TAG, e.toString());
			e.printStackTrace();
		}
	}

}
