package fr.talviren.library.service.technique.radio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.talviren.library.service.technique.radio.RadioHelper;

import de.greenrobot.event.EventBus;

/**
 * Classe d'implémentation du receiver de la classe
 * {@link ChangementReseauReceiverST}
 * <p>
 * Cette classe utilise le mécanisme de Broadcast Receiver de l'OS
 * </p>
 *
 * @see ChangementReseauReceiverST
 */
public class ChangementReseauReceiverSTImpl extends BroadcastReceiver implements ChangementReseauReceiverST {

    /**
     * Type of the last network on which playback was resumed; -1 until the first connected
     * broadcast, so the first Wi-Fi connection also counts as new.
     */
    private int mLastConnectedType = -1;

    /**
     * Cette méthode active ou desactive le mécanisme de lecture en fonction
     * de l'état de la connection
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The connectivity broadcast sets this extra only when no network is left; a missing extra
        // reads as connected.
        final boolean notConnected = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        final boolean towerSwitch = !notConnected;
        // Read but not used by the steps below.
        final boolean failover = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_IS_FAILOVER, false);

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // With no active network, playback is paused and c(false) is sent whatever the intent
        // extras say.
        if (networkInfo == null) {
            // activeNetInfo is null, don't know what to do, pause
            RadioHelper.pause(context, Context.MODE_PRIVATE);

            EventBus.getDefault().post(false);

        } else {
            // Switching onto Wi-Fi from another network type (or from the initial -1) pauses
            // before the resume below, so the stream restarts on the new network.
            if (towerSwitch
                    && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    && (mLastConnectedType != ConnectivityManager.TYPE_WIFI)) {
                // newly connected to wifi, pause
                RadioHelper.pause(context, Context.MODE_PRIVATE);

            }

            if (towerSwitch) {
                RadioHelper.resume(context, Context.MODE_PRIVATE);
                // Recorded only after a resume, so a disconnect leaves the previous type in place
                // for the next comparison.
                mLastConnectedType = networkInfo.getType();

                EventBus.getDefault().post(true);

            } else {
                RadioHelper.pause(context, Context.MODE_PRIVATE);

                EventBus.getDefault().post(false);
            }
        }
    }

}
