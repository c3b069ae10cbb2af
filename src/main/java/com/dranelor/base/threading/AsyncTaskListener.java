package com.dranelor.base.threading;

/**
 * Callbacks arrive on the UI thread, since they are called from the task's pre, post and progress
 * hooks.
 */
public interface AsyncTaskListener {
	// Interface Definition
	// As the AsyncTask progresses, update each listener and notify them of task progression
	public void onTaskStarted(AsyncTask source);
	public void onTaskEnded(AsyncTask source);
	/**
	 * Progress is a whole percent derived from bytes read.
	 */
	public void onTaskProgressUpdated(AsyncTask source, int progress);
}
