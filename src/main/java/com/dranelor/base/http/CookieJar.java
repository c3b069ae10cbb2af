/*
 * Holds one process-wide cookie store shared by every Request; it stays null until the first
 * response's cookies are recorded.
 */
package com.dranelor.base.http;

import org.apache.http.client.CookieStore;

public class CookieJar 
{
	private final static CookieJar INSTANCE = new CookieJar();
	
	private CookieStore cookieStore;
	
	private CookieJar(){
		
	}
	
	public static CookieJar getInstance(){
		return INSTANCE;
	}
	
	public void setCookieStore(CookieStore cookieStore){
		this.cookieStore = cookieStore;
	}
	
	public CookieStore getCookieStore(){
		return cookieStore;
	}
	
}
