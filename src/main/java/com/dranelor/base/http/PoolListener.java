/*
 * Adds pool-ended and pool-progress callbacks to an asynchronous task listener.
 */
package com.dranelor.base.http;

import com.dranelor.base.threading.AsyncTaskListener;

public interface PoolListener extends AsyncTaskListener
{
	public void onPoolEnded();
	public void onPoolProgressUpdated();
}
