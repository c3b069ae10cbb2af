/*
 * Base for a blocking HTTP call through Apache HttpClient, whose subclasses decide only how a
 * successful body is consumed. start picks the method from requestType, setHeaderAndParams copies
 * headers and client parameters, and manageRequest attaches the query or body, sends it with
 * cookies from the shared CookieJar and maps the status to a RequestState. Only a 2xx response
 * reaches computeResponse, which may replace the FINISHED_NORMALY state set just before it. The
 * base class never checks isContinued; CompressedFileRequest does.
 */
package com.dranelor.base.http;

import android.util.Log;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public abstract class Request 
{
	/**
	 * CompressedFileRequest and FileRequest call it without a null check, so those need a listener
	 * before start; JSONRequest checks for null.
	 */
	private RequestListener            requestListener   = null;

	protected String                   encoding          = null;

	protected String                   url               = null;

	/**
	 * Copied into the method's HttpParams, which configure the client; they are not sent as query
	 * or form values, which come from valueToPost.
	 */
	protected HashMap<String, String>       parameters        =  null;
	
	protected Header[]                      header            = null;
	
	public RequestType                 requestType       = null;

	private RequestState               state             = RequestState.NOT_LAUNCHED;

	/**
	 * For GET, formatted into the query string; for POST and PUT, the form body unless
	 * bufferToPost is set; an empty list on GET still appends a bare "?".
	 */
	private List<BasicNameValuePair>   valueToPost       = null;

	private String                     postEncodingValue = null;
	
	private byte[] bufferToPost;
	
	/**
	 * A fresh client per request; cookies carry over between requests only through CookieJar.
	 */
	public DefaultHttpClient           httpClient        = new DefaultHttpClient();
	
	public  long                       expectedFileSize  = 0l;
	
	protected HttpResponse             httpResponse      = null;
	protected boolean isContinued;

	public Request(String _url, RequestType _requestType)
	{
		url       = _url;

		requestType = _requestType;
		encoding    = "UTF-8";

		valueToPost       = new ArrayList<BasicNameValuePair>();
		postEncodingValue = "UTF-8";
		
		setState(RequestState.NOT_LAUNCHED);
		isContinued = true;
	}
	
	
	protected abstract void computeResponse(InputStream inputStream);
	
	/**
	 * Runs the whole exchange on the calling thread and returns after computeResponse has
	 * finished.
	 */
	public void start()
	{		
		setState(RequestState.RUNNING);
		
		HttpRequestBase method = null;

		switch(requestType)
		{
		case GET:
			method = new HttpGet(url);
			break;
		case POST:
			method = new HttpPost(url);
			break;
		// DELETE is sent without a body.
		case DELETE:
			method = new HttpDelete(url);
			break;
		case PUT:
			method = new HttpPut(url);
		}
		
		setHeaderAndParams(method);
		
		manageRequest(method, requestType);
	}
	
	/**
	 * On the first request the shared store is still null, so this client's store becomes it;
	 * afterwards the client was given the shared store before executing, so cookies are added back
	 * to the store they came from.
	 */
	private void addCookies(final List<Cookie> cookies)
    {
        if(CookieJar.getInstance().getCookieStore() == null)
        	CookieJar.getInstance().setCookieStore(httpClient.getCookieStore());

        final Iterator<Cookie> iter = cookies.iterator();
        while(iter.hasNext())
        {
            CookieJar.getInstance().getCookieStore().addCookie(iter.next());
        }
    }
	
	protected void setHeaderAndParams(final HttpRequestBase method)
	{
		if (header != null)
		{
			for(Header _header : header)
			{
				method.addHeader(_header);	
			}
		}
		if(parameters != null)
		{
			HttpParams params = new BasicHttpParams();
			for(String parameter : parameters.keySet())
				params.setParameter(parameter, parameters.get(parameter));

			method.setParams(params);
		}
		
	}
	
	
	/**
	 * A null valueToPost fails any non-GET call before sending but lets GET through with the URL
	 * unchanged; DELETE passes the check yet never gets a body.
	 */
	protected void manageRequest(final HttpRequestBase method, RequestType requestType)
	{
		try
		{
			if (valueToPost == null && requestType != RequestType.GET)
			{
				setState(RequestState.FINISHED_BY_ERROR);
				return;
			}
			if(requestType == RequestType.GET && valueToPost != null)
			{
				// E.g. url ".../items" with the pair page=2 becomes ".../items?page=2", encoded
				// with postEncodingValue.
				method.setURI(new URI(url + "?" + URLEncodedUtils.format(valueToPost, postEncodingValue)));
			}
			else if(requestType == RequestType.POST)
			{
				final HttpPost httpPost = (HttpPost) method;
				
				final HttpEntity entity = bufferToPost != null ?
											new ByteArrayEntity(bufferToPost) :
											new UrlEncodedFormEntity(valueToPost, postEncodingValue);
				
				httpPost.setEntity(entity);
			}
			else if(requestType == RequestType.PUT)
			{
				final HttpPut httpPut = (HttpPut) method;

				final HttpEntity entity = bufferToPost != null ?
											new ByteArrayEntity(bufferToPost) :
											new UrlEncodedFormEntity(valueToPost, postEncodingValue);
				httpPut.setEntity(entity);
			}

			// Set before execute so cookies from earlier requests are sent with this one.
			httpClient.setCookieStore(CookieJar.getInstance().getCookieStore());

			httpResponse = httpClient.execute(method);

			int response = httpResponse.getStatusLine().getStatusCode();
			addCookies(httpClient.getCookieStore().getCookies());

			if (response >= 200 && response < 300)
			{
				final InputStream inputStream = httpResponse.getEntity().getContent();
				// Set before the body is read, so a subclass only changes the state on failure or
				// abort.
				setState(RequestState.FINISHED_NORMALY);

				computeResponse(inputStream);
			}
			else if(response == 304)
			{
				setState(RequestState.FINISHED_NORMALY_NOT_MODIFIED);
			}
			else
			{
				Log.d(TAG, "Error received = "+response);
				setState(RequestState.FINISHED_BY_ERROR);
			}
	
		}
		catch (Exception e)
		{
			setState(RequestState.FINISHED_BY_ERROR);
		}
	}
	
	public List<BasicNameValuePair> getValueToPost() {
		return valueToPost;
	}

	public void setValueToPost(List<BasicNameValuePair> valueToPost) {
		this.valueToPost = valueToPost;
	}
	
	public void setBufferToPost(byte[] buffer)
    {	
    	bufferToPost = buffer;    	
    }

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public HashMap<String, String> getParameters() {
		return parameters;
	}

	public void setParameters(HashMap<String, String> parameters) {
		this.parameters = parameters;
	}
	
	public Header[] getHeaders() {
		return header;
	}
	
	public void setHeaders(Header[] header) {
		this.header = header;
	}

	public void setState(RequestState state) {
		this.state = state;
	}

	public RequestState getState() {
		return state;
	}

	public void setRequestListener(RequestListener requestListener) {
		this.requestListener = requestListener;
	}

	public RequestListener getRequestListener() {
		return requestListener;
	}
	
	public void setIsContinued(boolean isContinued) {
		this.isContinued = isContinued;
	}
	
	public boolean getIsContinued() {
		return isContinued;
	}

	@Override
	public String toString(){
		return String.format("Request %s", url);
	}
	
	private static final String TAG = "Request";

}
