/*
 * Runs or prefetches an ad only after the shared ProvisionManager reports the SDK as provisioned.
 * With provisioning done, the SDK enabled, permissions granted and a valid SID, the ad manager
 * does the work. Otherwise the same step is posted again on the controller's UI handler to wait
 * for provisioning or retry it. runAd acts only in the READY state and sets IN_PROGRESS before
 * these checks. Each attempt ends by publishing the controller's pending exception log.
 */
package com.bellemex.adspace.handlers;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.models.RunTaskState;
import com.bellemex.internal.managers.ProvisionManager;

public class AdHandler {

	private AdSpaceController adSpaceController;

	public AdHandler(AdSpaceController adSpaceController) {
		this.adSpaceController = adSpaceController;
	}

	public void runAd() {
		// The READY check stops a second runAd from starting while one is already in progress.
		if (adSpaceController.model().getAdSpaceRunTaskState() == RunTaskState.READY) {
			handleRunAd();
		}
	}

	private void handleRunAd() {

		// make sure adspace is in the correct state to run a new ad
		adSpaceController.model().setAdSpaceRunTaskState(RunTaskState.IN_PROGRESS);

		ProvisionManager pm = ProvisionManager.sharedInstance(adSpaceController.model().getDeviceInfo());

		if (pm.isProvisioned() && pm.isSdkEnabled()) {
			if (adSpaceController.hasRequiredPermissions() && adSpaceController.checkValidSid()) {
				adSpaceController.model().getAdManager().runAd();
			}
		} else
			handleProvision(pm, new Runnable() {
				public void run() {
					handleRunAd();
				}
			});

		adSpaceController.publishExistingExceptionLog();
	}

	public void prefetchAd() {

		handlePrefetchAd();
	}

	private void handlePrefetchAd() {
		ProvisionManager pm = ProvisionManager.sharedInstance(adSpaceController.model().getDeviceInfo());
		// A missing manager is treated like an unprovisioned one, and prefetchAd is retried
		// through handleProvision.
		if (pm == null || !pm.isProvisioned()) {
			handleProvision(pm, new Runnable() {
				public void run() {
					prefetchAd();
				}
			});
		} else if (pm.isSdkEnabled() && adSpaceController.hasRequiredPermissions() && adSpaceController.checkValidSid()) {
			adSpaceController.model().getAdManager().prefetchAd();
		}

		adSpaceController.publishExistingExceptionLog();
	}

	private void handleProvision(ProvisionManager pm, final Runnable runnable) {
		// While provisioning has not failed, or there is no manager, the step is retried after 500
		// ms, so it polls until provisioning ends.
		if (pm == null || pm.getProvisionState() != ProvisionManager.ProvisionState.FAILED) {
			adSpaceController.getAdUiHandler().postDelayed(runnable, 500);
			return;
		}

		// Retry provisioning unless the retry limit is reached
		pm.provision();
		if (!pm.isMaxProvisionerTryReached()) {
			adSpaceController.getAdUiHandler().postDelayed(runnable, 5000L);
		}
	}
}
