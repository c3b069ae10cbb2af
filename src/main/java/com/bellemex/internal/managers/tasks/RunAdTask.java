package com.bellemex.internal.managers.tasks;

import android.os.AsyncTask;

import com.bellemex.AdInfo;
import com.bellemex.adspace.handlers.AdQueueTTLHandler;
import com.bellemex.internal.entity.PerfReq;
import com.bellemex.internal.managers.AdManager;
import com.bellemex.internal.managers.PerformanceMeasurementManager;

/**
 * Gets an ad off the UI thread, preferring a queued ad over a network request, then hands the
 * result to the ad manager on the UI thread.
 */
public class RunAdTask extends AsyncTask<Void, Void, AdInfo> {

	private AdManager adManager;
	private AdTask runTaskCallback;
	private AdQueueTTLHandler adQueueTTLHandler;
	private PerformanceMeasurementManager performanceMeasurer;
	PerfReq perfReq;
	
	public RunAdTask(AdTaskContext adTaskContext) {
		this.adManager = adTaskContext.getAdManager();
		this.performanceMeasurer = adTaskContext.getPerformanceMeasurer();
		adQueueTTLHandler = new AdQueueTTLHandler(adManager.getAdQueueHandler());
		runTaskCallback = new RunAdCallbackAdTask(adTaskContext);
	}

	/**
	 * doInBackground first tries to take an ad from the queue through the TTL handler.
	 * If no ad is available there, a new ad is requested through the ad manager
	 * with a fresh performance request.
	 */
	@Override
	protected AdInfo doInBackground(Void... AdInfo) {
		AdInfo result = adQueueTTLHandler.getAdInfo();
		if (result == null) {
    	    // perfReq is set only when a new request is made, so it stays null for an ad taken
    	    // from the queue.
    	    perfReq = performanceMeasurer.getNewPerfRequest();
    	    result = adManager.requestAd(perfReq);
		}
		return result;
	}

	@Override
	protected void onPostExecute(AdInfo result) {
		// A cancelled task skips processing, so its ad is never delivered.
		if (isCancelled())
			return;
		// result may be null if both the queue and the request yielded nothing.
		adManager.processResultData(runTaskCallback,result,perfReq);
	}
}
