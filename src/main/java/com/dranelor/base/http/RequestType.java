/*
 * HTTP verb chosen in Request.start; only POST and PUT carry a body.
 */
package com.dranelor.base.http;

public enum RequestType 
{
	GET,
	POST, 
	DELETE,
	PUT
}
