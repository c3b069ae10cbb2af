/*
 * Request lifecycle; CompressedFileRequest sets ABORTED when its isContinued check fails.
 */
package com.dranelor.base.http;

public enum RequestState 
{
	NOT_LAUNCHED,
	RUNNING,
	FINISHED_NORMALY,
	FINISHED_NORMALY_NOT_MODIFIED,
	FINISHED_BY_ERROR,
	ABORTED
}
