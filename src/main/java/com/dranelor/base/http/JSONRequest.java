/*
 * Reads the whole response as text in the request's encoding and parses it as a JSON array when
 * the first character is '[', otherwise as a JSON object, storing the result in the matching
 * field. A body such as "[1,2]" fills responseArray and leaves responseObject null. I/O or parse
 * failures end as FINISHED_BY_ERROR.
 */
package com.dranelor.base.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONRequest extends Request
{
	private JSONObject			responseObject						= null;
	private JSONArray			responseArray						= null;
	
	public JSONRequest(String url, RequestType requestType) 
	{
		super(url, requestType);
	}

	@Override
	protected void computeResponse(InputStream inputStream)
	{
		try 
		{
			String result = this.loadStreamText(inputStream);
			
			if(result != null && result.equals(""))
			{
				this.setState(RequestState.FINISHED_BY_ERROR);
			}
			
			if( result.charAt(0) == '[' )
				setResponseArray(new JSONArray(result));
			else
				setResponseObject(new JSONObject(result));
			}
		 catch (IOException e) {
			e.printStackTrace();
			this.setState(RequestState.FINISHED_BY_ERROR);
		} catch (JSONException e) {
			e.printStackTrace();
			this.setState(RequestState.FINISHED_BY_ERROR);
		}
	}
	 /**
	  * Progress counts decoded characters, not bytes, so it need not match Content-Length; the
	  * listener is optional here, and the stream is closed once fully read.
	  */
	 private String loadStreamText(InputStream inputStream) throws IOException
		{
			final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, this.encoding), 1024);
			final StringBuilder builder = new StringBuilder();
			final char[] buffer 		= new char[1024];
			int size 					= 0;
			long progress               = 0;
			
			while((size = reader.read(buffer)) != -1)
			{
				builder.append(buffer, 0, size);
				
				progress+= size;
				
				if(this.getRequestListener() != null)
				{
					this.getRequestListener().onRequestProgress(progress);
				}
			}
			
			final String result = builder.toString();
			
			if(inputStream != null)
			{
				inputStream.close();
			}
			return result;
		}

	public void setResponseObject(JSONObject responseString) {
		this.responseObject = responseString;
	}
	public JSONObject getResponseObject() {
		return responseObject;
	}
	
	/**
	 * Changes the verb used by the next call to start.
	 */
	public void setRequestType(RequestType _requestType)
	{
		super.requestType = _requestType;
	}
	public void setResponseArray(JSONArray responseArray) {
		this.responseArray = responseArray;
	}
	public JSONArray getResponseArray() {
		return responseArray;
	}
}
