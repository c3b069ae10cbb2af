/*
 * Receives cumulative progress: bytes from file requests, characters from JSON requests.
 */
package com.dranelor.base.http;

public interface RequestListener
{
	public void onRequestProgress(long current);
}
