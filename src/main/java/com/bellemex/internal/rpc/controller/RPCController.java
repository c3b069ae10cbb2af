/*
 * Carries JSON-RPC style messages between the SDK and ad content running in a WebView. Incoming
 * text from the page is parsed, classified by which keys it holds, and sent to a request,
 * response, notification or error handler. Outgoing messages are serialized, escaped and passed as
 * one string argument to a page function through a javascript: URL. Outgoing requests wait in a
 * map keyed by identifier, so that a later response or error with the same id can be matched to
 * them and removed.
 */
package com.bellemex.internal.rpc.controller;

import android.webkit.WebView;

import com.bellemex.AdSpace;
import com.bellemex.internal.rpc.base.RPCLogger;
import com.bellemex.internal.rpc.messagetype.RPCAbstractMessage;
import com.bellemex.internal.rpc.messagetype.RPCMessageType;
import com.bellemex.internal.rpc.messagetype.RPCNotification;
import com.bellemex.internal.rpc.messagetype.RPCRequest;
import com.bellemex.internal.rpc.messagetype.RPCResponse;
import com.bellemex.internal.rpc.messagetype.error.ErrorDomain;
import com.bellemex.internal.rpc.messagetype.error.RPCError;
import com.bellemex.internal.rpc.messagetype.error.RPCErrorBuilder;
import com.bellemex.internal.rpc.messagetype.error.RPCErrorCodes;
import com.bellemex.internal.util.StringEscapeUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RPCController {
	/**
	 * Page-side function that receives every outgoing message as a single quoted string argument.
	 */
	private static final Object RPC_MESSAGE_ENDPOINT = "wisp.rpc.message";

	protected RPCControllerCallback callback;
	private  WebView webView;
	/**
	 * Pending outgoing requests. Entries are added by respondWithRequest and removed only when a
	 * response or error with the same id arrives, so a request that never gets a reply stays here.
	 */
	private HashMap<String, RPCRequest> requests = new HashMap<String, RPCRequest>();
	private AdSpace adSpace;

	public RPCController(AdSpace adSpace, WebView webView, RPCControllerCallback callback) {
		this.webView = webView;
		this.callback = callback;
		this.adSpace = adSpace;
	}

	/**
	 * A random UUID, used only for outgoing requests that arrive without an identifier.
	 */
	public String uniqueRequestIdentifier() {
		return UUID.randomUUID().toString();
	}

	public WebView getWebView() {
		return webView;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}
	
	public AdSpace getAdSpace() {
		return adSpace;
	}

	/**
	 * Entry point for text from the page, which is logged before parsing. Invalid JSON is answered
	 * with a PARSE_ERROR error that has no id, because none could be read.
	 */
	public void handle(String payload) {
		try {
			RPCLogger.log(RPCLogger.LogType.AD_2_SDK, payload);
			JSONObject obj = new JSONObject(payload);
			handle(obj);
		} catch (JSONException error) {
			RPCError parseException = new RPCErrorBuilder(ErrorDomain.RPC, RPCErrorCodes.PARSE_ERROR.getErrorCode()).withMessage(error.getMessage()).build();
			this.respondToRequest(parseException);
		}
	}
	


	private void handle(JSONObject jsonObject) throws JSONException {
		RPCMessageType type = determineMessageType(jsonObject);

		switch (type) {
		case REQUEST:
			handleRequestMessageType(jsonObject);
			break;

		case RESPONSE:
			handleResponseMessageType(jsonObject);
			break;

		case NOTIFICATION:
			handleNotificationMessageType(jsonObject);
			break;

		case ERROR:
			handleErrorMessageType(jsonObject);
			break;

		case UNKNOWN:
			// The reply copies the incoming id when there is one, so the page can match the error
			// to what it sent.
			RPCError typeError = new RPCErrorBuilder(ErrorDomain.RPC, RPCErrorCodes.GENERIC_ERROR.getErrorCode()).withMessage("Request Type is unknown.").withId(getIdFromJson(jsonObject)).build();
			this.respondToRequest(typeError);
			break;

		default:
			break;
		}
	}
	

	
	/**
	 * Despite the name, this sends every kind of outgoing message. Only requests are also stored,
	 * in respondWithRequest.
	 */
	public void respondToRequest(RPCAbstractMessage message) {
		try {
			switch (message.type()) {
			case REQUEST:
				respondWithRequest((RPCRequest) message);
				break;

			case RESPONSE:
				respondWithResponse((RPCResponse) message);
				break;

			case NOTIFICATION:
				respondWithNotification((RPCNotification) message);
				break;

			case ERROR:
				respondWithError((RPCError) message);
				break;
			case UNKNOWN:
				respondWithError(new RPCErrorBuilder(ErrorDomain.RPC, RPCErrorCodes.FORMAT_ERROR.getErrorCode()).withMessage("Message type not recognized for "+message.toJsonString()).build());
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			// Ignore, if the SDK fails the message json cant be produced and
			// its lost.
		}
	}
	

	private void handleNotificationMessageType(JSONObject jsonObject) throws JSONException {
		RPCNotification notification = new RPCNotification(jsonObject, callback);
		handleRPCNotification(notification);
	}

	/**
	 * Protected so that a subclass can intercept notifications before they are handled.
	 */
	protected void handleRPCNotification(RPCNotification notification) {
		notification.handle();
	}
	
	private void handleRequestMessageType(JSONObject jsonObject) throws JSONException {
		// Replies to this incoming request reach the page through this block and go out through
		// the same injection path as any other message.
		RPCRequest request = new RPCRequest(jsonObject, callback, new ResponseBlock() {
			@Override
			public void perform(RPCResponse response) {
				System.out.println("perform on response callback called");
				injectJavascriptIntoWebcontent(response.toJsonString());
			}
		});
		handleRPCRequest(request);
	}
	
	protected void handleRPCRequest(RPCRequest request){
		request.handle();
	}

	private void handleResponseMessageType(JSONObject jsonObject) throws JSONException {
		String id = getIdFromJson(jsonObject);
		// A response whose id is not pending is dropped without any reply.
		if ((requests != null) && requests.containsKey(id)) {
			RPCRequest request = requests.get(id);
			requests.remove(id);
			RPCResponse response = new RPCResponse(jsonObject,request);
			response.handle();
		}
	}

	private void handleErrorMessageType(JSONObject jsonObject) throws JSONException {
		String id = getIdFromJson(jsonObject);
		// A pending request that matches is completed with request.createResponse() through its
		// own block. The error is then handled whether or not an id matched.
		if ((id != null) && requests.containsKey(id)) {
			RPCRequest request = requests.get(id);
			requests.remove(id);
			request.getResponseBlock().perform(request.createResponse());
		}
		RPCError error = new RPCError(jsonObject,callback);
		error.handle();
	}

	
	private void respondWithRequest(RPCRequest request) throws JSONException {
		// The id is assigned before storing, so the map key equals the id in the serialized JSON
		// that the page will echo back.
		if (request.getIdentifier() == null) {
			request.setIdentifier(uniqueRequestIdentifier());
		}
		requests.put(request.getIdentifier(), request);
		injectJavascriptIntoWebcontent(request.toJsonString());
	}

	private void respondWithResponse(RPCResponse response) {
		injectJavascriptIntoWebcontent(response.toJsonString());
	}

	private void respondWithNotification(RPCNotification notification) {
		injectJavascriptIntoWebcontent(notification.toJsonString());
	}

	private void respondWithError(RPCError error) {		
		injectJavascriptIntoWebcontent(error.toJsonString());
	}

	private void injectJavascriptIntoWebcontent(String script) {
		// The JSON is escaped before being wrapped in double quotes. For a payload P, the script
		// becomes wisp.rpc.message("P-escaped").
		script = StringEscapeUtils.escapeJavaScript(script);
		script = String.format(Locale.US, "%s(%s)", RPC_MESSAGE_ENDPOINT, "\"" + script + "\"");		
		evaluateJavaScriptOnWebView(webView, script);
	}

	private void evaluateJavaScriptOnWebView(WebView webView, String script) {
		RPCLogger.log(RPCLogger.LogType.SDK_2_AD, script);
		// The javascript: scheme makes loadUrl run the script in the page that is currently
		// loaded.
		webView.loadUrl("javascript:"+script);
	}

	/**
	 * Checks run in order: method with params first, then result with id, then error. For example,
	 * {"method":"x","params":{},"id":"7"} is a REQUEST and without the id it is a NOTIFICATION. An
	 * object with result but no id and no error is UNKNOWN.
	 */
	private RPCMessageType determineMessageType(JSONObject jsonObject) {
		RPCMessageType type = RPCMessageType.UNKNOWN;

		if (jsonObject.has("method") && jsonObject.has("params")) {
			type = jsonObject.has("id") ? RPCMessageType.REQUEST : RPCMessageType.NOTIFICATION;
		} else if (jsonObject.has("result") && jsonObject.has("id")) {
			type = RPCMessageType.RESPONSE;
		} else if (jsonObject.has("error")) {
			type = RPCMessageType.ERROR;
		}

		return type;
	}
	private String getIdFromJson(JSONObject jsonObject) throws JSONException{
		// A missing id gives null, which callers treat as "no matching request".
		return jsonObject.has("id") ? jsonObject.getString("id") : null;
	}
}
