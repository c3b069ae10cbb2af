package com.dranelor.base.threading;

import com.dranelor.base.http.PoolListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Runs queued tasks with at most mMaxConcurrentTasks at once; each finished task triggers run
 * again to start the next waiting one.
 */
public class Pool implements AsyncTaskListener{

	/**The task pool listener**/
	private PoolListener mPoolListener;

	/**Number of thread running in paralel**/
	private int mMaxConcurrentTasks;

	/**List of threads waiting**/
	private LinkedList<AsyncTask> mWorklessAsyncTasks;

	/**List of running thread**/
	private ArrayList<AsyncTask> mRunningTasks;

	/**Progress of the tasks request**/
	private HashMap<AsyncTask,Integer> mRequestProgress; 

	/**File cache**/
	private String mCacheDir;

	public Pool(int numberOfParallelTask, String cachePath) {
		this.mMaxConcurrentTasks = numberOfParallelTask;
		this.mRequestProgress = new HashMap<AsyncTask, Integer>();
		this.mWorklessAsyncTasks = new LinkedList<AsyncTask>();

		// The cache always sits in a requestCache subfolder of the given path, created on
		// construction.
		this.mCacheDir = cachePath + "/requestCache";
		this.mRunningTasks = new ArrayList<AsyncTask>();
		new File(this.mCacheDir).mkdirs();
	}

	public Pool(int numberOfParallelTask, File cachePath) {
		this.mMaxConcurrentTasks = numberOfParallelTask;
		this.mRequestProgress = new HashMap<AsyncTask, Integer>();
		this.mWorklessAsyncTasks = new LinkedList<AsyncTask>();

		this.mCacheDir = cachePath + "/requestCache";
		this.mRunningTasks = new ArrayList<AsyncTask>();
		new File(this.mCacheDir).mkdirs();
	}

	public Pool(int numberOfParallelTask,String cachePath, PoolListener pl) {
		this(numberOfParallelTask, cachePath);
		this.setPoolListener(pl);
	}
	
	public Pool(int numberOfParallelTask,File cachePath, PoolListener pl) {
		this(numberOfParallelTask, cachePath);
		this.setPoolListener(pl);
	}

	/**
	 * Get the last reported progress of a task
	 * @param t
	 * @return the progress in percent, or -1 if none was reported
	 */
	public int getProgressPercentForRequest(AsyncTask t) {
		// Tasks that never reported progress, including non-GET requests, give -1.
		if (this.mRequestProgress.containsKey(t)) {
			return this.mRequestProgress.get(t);
		} else {
			return -1;
		}
	}

	/**
	 * Add a asynctask to the waiting queue
	 * @param t
	 */
	public void addTask(AsyncTask t) {
		// The pool becomes the task's listener, replacing any listener set before.
		t.setAsyncTaskListener(this);
		this.mWorklessAsyncTasks.addLast(t);
	}
	
	/**
	 * Check if an Async task is already present in the Pool
	 * @param t
	 * @return true: If Async Task Exists, false: otherwise
	 */
	public boolean isAsyncTaskInPool(AsyncTask t) {
		return this.mRunningTasks.contains(t) || this.mWorklessAsyncTasks.contains(t);
	}

	/**
	 * Get the cache directory for this pool request
	 * @return the cache directory path
	 */
	public String getCacheDir() {
		return mCacheDir;
	}

	/**
	 * Start waiting tasks while fewer than the maximum are running,
	 * notifying listeners of the pool progress for each started task.
	 * When no task is running or waiting,
	 * update listeners that the pool has ended
	 */
	public void run() {
		// Starts one task per call and then recurses, so the loop stops when the limit is reached
		// or the queue is empty.
		if (this.mRunningTasks.size() < this.mMaxConcurrentTasks) {
			AsyncTask at = this.mWorklessAsyncTasks.poll();
			if (at != null) {
				// A polled task that was already executed is dropped from the queue without
				// running and without recursing.
				if (at.getStatus() == AsyncTask.Status.PENDING)
				{
					at.execute();
					this.mRunningTasks.add(at);
					if (this.mPoolListener != null) {
						this.mPoolListener.onPoolProgressUpdated();
					}
					this.run();
				}
			}

			// With zero tasks left, onPoolEnded fires; it also fires when run is called on an
			// empty pool.
			if (this.mRunningTasks.size() == 0 && this.mWorklessAsyncTasks.size() == 0) {
				if (this.mPoolListener != null) {
					this.mPoolListener.onPoolEnded();
				}
			}
		}
	}

	public void stop() {
		if (this.mPoolListener != null) {
			// Listeners hear the pool ended before running tasks are cancelled, and waiting tasks
			// stay queued.
			this.mPoolListener.onPoolEnded();
		}

		for (AsyncTask t : this.mRunningTasks) {
			t.cancel(true);
		}
	}

	public void setPoolListener(PoolListener pl) {
		this.mPoolListener = pl;
	}

	public PoolListener getPoolListener() {
		return this.mPoolListener;
	}
	
	// Pool delegates all tasks to its AsyncTaskListener
	@Override
	public void onTaskStarted(AsyncTask source) {
		if (this.mPoolListener != null) {
			this.mPoolListener.onTaskStarted(source);
		}
	}
	
	@Override
	public void onTaskProgressUpdated(AsyncTask source, int progress) {
		// Keeps the latest percent per task for getProgressPercentForRequest; entries are never
		// removed.
		mRequestProgress.put(source, progress);
		if (this.mPoolListener != null) {
			this.mPoolListener.onTaskProgressUpdated(source, progress);
		}
	}
	
	@Override
	public void onTaskEnded(AsyncTask source) {
		this.mRunningTasks.remove(source);
		if (this.mPoolListener != null) {
			this.mPoolListener.onTaskEnded(source);
		}
		// Refills the freed slot from the waiting queue.
		this.run();
	}
}
