package com.dranelor.base.threading;

import com.dranelor.base.http.Request;
import com.dranelor.base.http.RequestListener;
import com.dranelor.base.http.RequestType;

/**
 * Wraps a Request as an Android task: the request runs on the background thread and its progress
 * reports come back through publishProgress to the UI thread.
 */
public class AsyncTask extends android.os.AsyncTask<Void, Long, Void> implements RequestListener {
	private Request request;
	
	private AsyncTaskListener asyncTaskListener;
	
	public AsyncTask() {}
	
	public AsyncTask(Request theRequest) {
		this.setRequest(theRequest);
		// Registers this task as the request's listener so onRequestProgress can forward byte
		// counts to publishProgress.
		theRequest.setRequestListener(this);
	}
	
	/**
	 * Set AsyncTask Listener
	 * @param listener
	 */
	public void setAsyncTaskListener(AsyncTaskListener listener) {
		this.asyncTaskListener = listener;
	}
	
	/**
	 * Get AsyncTask Listener
	 */
	public AsyncTaskListener getAsyncTaskListener() {
		return this.asyncTaskListener;
	}
	
	/**
	 * Actions performed before the Task is ran
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (this.asyncTaskListener != null) {
			this.asyncTaskListener.onTaskStarted(this);
		}
	}
	
	/**
	 * Actions performed after the Task is executed
	 */
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (this.asyncTaskListener != null) {
			this.asyncTaskListener.onTaskEnded(this);
		}
	}
	
	/**
	 * Task Method 
	 */
	@Override
	protected Void doInBackground(Void... params) {	
		// Throws a NullPointerException when the no-argument constructor was used and setRequest
		// was never called.
		this.request.start();
		return null;
	}
	
	/**
	 * Informs the listener of updates on task progression
	 */
	@Override
	protected void onProgressUpdate(Long... progress) {
		super.onProgressUpdate(progress);
		switch (request.requestType) {
			case GET:
				// Percent is read bytes over expected size, for example 512 of 2048 gives 25; with
				// no positive expected size nothing is reported.
				float tmpFloat = (float) progress[0];
				if (request.expectedFileSize > 0) {
					float progressDobule = tmpFloat / request.expectedFileSize;
					if (this.asyncTaskListener != null) {
						this.asyncTaskListener.onTaskProgressUpdated(this, (int) (progressDobule * 100));
					}
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Cancel this task if not started,
	 * or ask the thread working on the task to stop running when possible
	 */
	public void cancel() {
		// Only clears the request's continue flag; the Android task itself is not cancelled here.
		if (this.request!=null) {
			this.request.setIsContinued(false);
		}
	}
	
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@Override
	public void onRequestProgress(long progress) {
		this.publishProgress(progress);
	}
}
