/*
 * Runs one background job off the UI thread and reports back on it: launch stores the context and
 * starts the task, doInBackground calls background() and keeps any exception instead of letting it
 * escape, and onPostExecute hands that exception to error() or the result to success().
 */
package fr.talviren.library.service.applicatif.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * 
 * Simple implementation for AsyncTask
 *
 * @param <Result>
 */
public abstract class AsyncHelper<Result> extends AsyncTask<Void, Void, Result> {
	
	private Context	  		m_Context;
	private Exception		m_Exception;
	
	/**
	 * call inside a activity to execute the AsyncTask
	 * @param context
	 */
	public void launch(Context context)
	{
		this.m_Context = context;
		
		execute();
	}
	
	@Override
	protected void onPreExecute() {
		
	}
	
	@Override
	protected Result doInBackground(Void... params) {
		
		Result result = null;
		try {
			
			result = background();
	
		} catch (Exception e) {
			m_Exception = e;
		}
		
		return result;
	}

	@Override
	protected void onPostExecute(Result result) {
		
		// error() runs only when the result is null and an exception was caught, so a null result
		// with no exception still reaches success(), which must accept null.
		if (result==null && m_Exception!=null)
		{
			error(m_Exception);
		}
		else
		{
			success(result);
		}
	}
	
	protected void error(Exception exception)
	{
    	Log.i(AsyncHelper.class.getSimpleName(),"error= "+m_Exception.getMessage());
	}
	
	protected abstract Result background();
	
	protected abstract void success(Result result);
    
}
