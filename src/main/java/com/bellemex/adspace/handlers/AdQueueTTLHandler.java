/*
 * Takes ads from the queue until it finds one that has not expired, dropping the expired ones.
 */
package com.bellemex.adspace.handlers;

import com.bellemex.AdInfo;

public class AdQueueTTLHandler {

	private AdQueueHandler adQueueHandler;
	
	public AdQueueTTLHandler(AdQueueHandler adQueueHandler) {
		this.adQueueHandler = adQueueHandler;
	}
	
	public AdInfo getAdInfo() {
		AdInfo nextAdInfo = adQueueHandler.poll();
		// Each expired ad is removed from the queue; the loop ends with a valid ad, or with null
		// once the queue is empty.
		while (nextAdInfo != null && !isValidAdInfo(nextAdInfo)) {
			nextAdInfo = adQueueHandler.poll();
		}

		return nextAdInfo;
	}

	private boolean isValidAdInfo(AdInfo adInfo) {
		return isAdInfoWithoutTTL(adInfo) || isAdInfoWithinTTL(adInfo);
	}
	
	private boolean isAdInfoWithoutTTL(AdInfo adInfo) {
		// A negative receive time or TTL means the ad never expires.
		return adInfo.getAdReceiveTime() < 0 || adInfo.getAdTTL() < 0;
	}


	private boolean isAdInfoWithinTTL(AdInfo adInfo) {
		long currentTime = System.currentTimeMillis();
		// The TTL is in seconds, and the bound is inclusive: with TTL 30 and the ad received 31000
		// ms ago, 31000 > 30000, so the ad is dropped.
		long ttlInMillis = adInfo.getAdTTL() * 1000;
		return currentTime - adInfo.getAdReceiveTime() <= ttlInMillis;
	}
}
