/*
 * Tracks PerfReq measurements: getNewPerfRequest starts one and registers it, and
 * getFinishedRequest returns and removes the first one whose status is no longer UNKNOWN, or null
 * if none has finished. AdUrlHelper reads each finished measurement this way once.
 */
package com.bellemex.internal.managers;

import com.bellemex.internal.entity.PerfReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PerformanceMeasurementManager {
	private List<PerfReq> activeRequests;
	
	public PerformanceMeasurementManager () {
		activeRequests = new CopyOnWriteArrayList<PerfReq>();
	}

	public PerfReq getNewPerfRequest() {
		PerfReq newReq = new PerfReq();
		newReq.start();
		this.addActivePerfReq (newReq);
		return newReq;
	}
	
	public PerfReq getFinishedRequest () {
		for (PerfReq activeReq : activeRequests) {
			if (activeReq.getStatus() != PerfReq.PerformanceStatus.UNKNOWN) {
				activeRequests.remove(activeReq);
				return activeReq;
			}
		}
		return null;
	}
	
	private void addActivePerfReq (PerfReq activeReq) {
		activeRequests.add(activeReq);
	}
	
}
