/*
 * Wraps an AdQueue of AdInfo objects with a size limit, adding bulk replacement and peeking.
 */
package com.bellemex.adspace.handlers;

import com.bellemex.AdInfo;
import com.bellemex.exception.QueueOverflowException;
import com.bellemex.internal.util.AdQueue;

public class AdQueueHandler {

	private AdQueue adQueue;
	
	public AdQueueHandler() {
		adQueue = new AdQueue();	
	}

	public int getQueueSize() {
		// Returns the queue's capacity, not the number of ads it holds.
		return adQueue.getMaxQueueSize();
	}
	
	public AdInfo[] getAdQueue() {
		return adQueue.getAdQueue();
	}
	
	public void setQueue(final AdInfo[] adQueueArray) throws QueueOverflowException {
		// A null or empty array leaves the queue as it is. An array larger than the capacity
		// throws before the clear, so the old contents stay. Otherwise the contents are replaced
		// in array order.
		if (adQueueArray != null && adQueueArray.length > 0) {
			if (adQueueArray.length > adQueue.getMaxQueueSize()) {
				throw new QueueOverflowException();
			} else {
				clearQueue();
				for (AdInfo adInfo : adQueueArray) {
					adQueue.add(adInfo);
				}
			}
		}
	}

	public boolean setQueueSize(int queueSize) {
		return adQueue.setQueueSize(queueSize);
	}
	
	public void clearQueue() {
		if (adQueue != null)
			adQueue.clear();	
	}

	public void addElement(AdInfo adInfo) {
		adQueue.add(adInfo);
	}

	public AdInfo getNextElement() {
		// Peeks at the head without removing it, and returns null when the queue is empty.
		return (adQueue != null && !adQueue.isEmpty()) ? adQueue.element() : null;
	}
	
	public boolean isQueueEmpty() {
		return adQueue.isEmpty();
	}
	
	public AdInfo poll() {
		return adQueue.poll();
	}
	
	public boolean isQueueFull() {
		return adQueue.isFull();
	}
}
