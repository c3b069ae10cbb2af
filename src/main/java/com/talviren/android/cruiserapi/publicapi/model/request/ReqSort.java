/*
 * Sort options whose value is the sort parameter string. A leading minus, as in -startTime, marks
 * the descending constants.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

public enum ReqSort {

	CREATED_TIME_DESC("-createdTime"), START_TIME_DESC("-startTime"), SHORT_TITLE_ASC("shortTitle");

	private String value;
	
	ReqSort(String value){
		this.value = value;
	}
	
	

	public String getValue() {
		return value;
	}
	
	
	
}
