/*
 * Defines an RPC class registered under the name wisp.ctrl with one static method, getEndAction.
 * Its call block asks the controller's AdSpace for the end action and replies with that action as
 * a lowercase string through the request's response block.
 */
package com.bellemex.internal.rpc.base;

import com.bellemex.adspace.models.AdEndAction;
import com.bellemex.internal.rpc.classrepresentation.CallBlock;
import com.bellemex.internal.rpc.classrepresentation.RPCClass;
import com.bellemex.internal.rpc.classrepresentation.RPCClassInstance;
import com.bellemex.internal.rpc.classrepresentation.RPCClassMethod;
import com.bellemex.internal.rpc.controller.RPCRemoteObjectController;
import com.bellemex.internal.rpc.messagetype.RPCRequest;
import com.bellemex.internal.rpc.messagetype.RPCResponse;

import org.json.JSONException;

public class WSController extends RPCObject{

	public static RPCClass registerRpcClass() {
		RPCClass rpcc = new RPCClass(WSController.class, "wisp.ctrl");
	
		/* Register getEndAction method */
		RPCClassMethod rpcm = new RPCClassMethod("getEndAction","adEndAction");
		rpcm.setCallBlock(new CallBlock() {
			public void perform(RPCRemoteObjectController controller, RPCClassInstance instanceItem, RPCClassMethod method, RPCRequest request) {
				try {
					RPCResponse response = request.createResponse();
					String endAction = "";
					AdEndAction adEndAction = controller.getAdSpace().retrieveAdEndAction();
					// DESTROY becomes destroy and COLLAPSE becomes collapse; any other value
					// leaves endAction at its initial value.
					switch (adEndAction) {
					
					case DESTROY:
						endAction = "destroy";
						break;
						
					case COLLAPSE:
						endAction = "collapse";
						break;
					}					
					
					response.setResult(endAction);
					// A JSONException is only printed, so no reply is sent when it comes from
					// creating or filling the response.
					request.getResponseBlock().perform(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
		rpcc.addStaticMethod(rpcm);
		
		return rpcc;
	}
	
	
}
