/*
 * Exposes a video player to remote RPC callers. registerRpcClass describes the remote class with
 * its callable methods and settable properties, and each instance method here logs the call with
 * mediaInstanceId and forwards it to the inherited controller. setRemoteObjectController wires the
 * instance to its ad space and records the ad state, listener and context that later calls read.
 * setSource uses that ad state to choose whether the controller is built inside the web view's
 * parent layout or without one. onResume sets the state to RESUMED, so later setSource calls take
 * the attached path.
 */
package com.bellemex.internal.views.avrpc;

import android.util.Log;
import android.widget.RelativeLayout;

import com.bellemex.AdSpace;
import com.bellemex.adspace.models.AdState;
import com.bellemex.internal.rpc.classrepresentation.RPCClass;
import com.bellemex.internal.rpc.classrepresentation.RPCClassMethod;
import com.bellemex.internal.rpc.classrepresentation.RPCClassProperty;
import com.bellemex.internal.rpc.classrepresentation.RPCClassPropertyMode;
import com.bellemex.internal.rpc.classrepresentation.RPCMethodParameterType;
import com.bellemex.internal.rpc.controller.RPCRemoteObjectController;

import java.util.HashMap;

public class RPCVideoController extends RPCAudioController {

    private final static String TAG = "RPCVideoController";

    private AdSpace adSpace;

    /**
     * Registers four instance methods and eleven read-write properties. Each property names the
     * setter it is routed to and a parameter type. Where the setter is declared in this class,
     * that type matches its Java parameter: "frame" is HASHMAP and setVideoFrame takes a HashMap,
     * and "closableDelay" is NUMBER and setClosableDelay takes a Number. A new property has to
     * keep both in step with a real method.
     */
    public static RPCClass registerRpcClass() {
        RPCClass rpcc = new RPCClass(RPCVideoController.class, "wisp.ai.Video");
        RPCClassMethod playMethod = new RPCClassMethod("play", "play");
        RPCClassMethod pauseMethod = new RPCClassMethod("pause", "pause");
        RPCClassMethod stopMethod = new RPCClassMethod("stop", "stop");
        RPCClassMethod closeMethod = new RPCClassMethod("close", "close");
        RPCClassProperty srcProperty = new RPCClassProperty("src", RPCClassPropertyMode.READ_WRITE, "setSource", RPCMethodParameterType.STRING);
        RPCClassProperty currentTimeProperty = new RPCClassProperty("currentTime", RPCClassPropertyMode.READ_WRITE, "setCurrentTime", RPCMethodParameterType.NUMBER);
        RPCClassProperty volumeProperty = new RPCClassProperty("volume", RPCClassPropertyMode.READ_WRITE, "setMediaVolume", RPCMethodParameterType.NUMBER);
        RPCClassProperty controlsProperty = new RPCClassProperty("controls", RPCClassPropertyMode.READ_WRITE, "controlsVisibility", RPCMethodParameterType.BOOLEAN);
        RPCClassProperty closeButtonProperty = new RPCClassProperty("closeButton", RPCClassPropertyMode.READ_WRITE, "showCloseButton", RPCMethodParameterType.BOOLEAN);
        RPCClassProperty fullscreenProperty = new RPCClassProperty("fullscreen", RPCClassPropertyMode.READ_WRITE, "setFullscreen", RPCMethodParameterType.BOOLEAN);
        RPCClassProperty fullscreenButtonProperty = new RPCClassProperty("fullscreenButton", RPCClassPropertyMode.READ_WRITE, "showFullscreenButton",
                RPCMethodParameterType.BOOLEAN);
        // "iconPath" is routed to setProvicerIcon, spelled as it stands, so the setter name here
        // has to match that method letter for letter.
        RPCClassProperty iconPathProperty = new RPCClassProperty("iconPath", RPCClassPropertyMode.READ_WRITE, "setProvicerIcon", RPCMethodParameterType.STRING);
        RPCClassProperty closableDelayProperty = new RPCClassProperty("closableDelay", RPCClassPropertyMode.READ_WRITE, "setClosableDelay", RPCMethodParameterType.NUMBER);
        RPCClassProperty titleProperty = new RPCClassProperty("title", RPCClassPropertyMode.READ_WRITE, "setTitle", RPCMethodParameterType.STRING);
        RPCClassProperty frameProperty = new RPCClassProperty("frame", RPCClassPropertyMode.READ_WRITE, "setVideoFrame", RPCMethodParameterType.HASHMAP);

        rpcc.addInstanceMethod(playMethod);
        rpcc.addInstanceMethod(pauseMethod);
        rpcc.addInstanceMethod(stopMethod);
        rpcc.addProperty(srcProperty);
        rpcc.addProperty(currentTimeProperty);
        rpcc.addProperty(controlsProperty);
        rpcc.addProperty(closeButtonProperty);
        rpcc.addProperty(fullscreenProperty);
        rpcc.addProperty(fullscreenButtonProperty);
        rpcc.addProperty(iconPathProperty);
        rpcc.addProperty(closableDelayProperty);
        rpcc.addProperty(volumeProperty);
        rpcc.addProperty(titleProperty);
        rpcc.addInstanceMethod(closeMethod);
        rpcc.addProperty(frameProperty);
        return rpcc;
    }

    /**
     * setSource reads adState, context and remoteObjectController, all set here, so this call has
     * to come first. adSpace is read first because both adState and the media listener come from
     * it. The listener is built from this instance and the current mediaInstanceId, so that id
     * should already hold its final value.
     */
    @Override
    public void setRemoteObjectController(RPCRemoteObjectController ROController) {
        remoteObjectController = ROController;
        adSpace = remoteObjectController.getAdSpace();
        adState = adSpace.getProvidedAdState();
        setMediaEventListener(adSpace.getAvListenerInstance(this, mediaInstanceId));
        context = remoteObjectController.getWebView().getContext();
    }

    @Override
    public void play() {
        Log.d(TAG, "Method called: play() " + mediaInstanceId);
        controller.play();
    }

    public void close() {
        Log.d(TAG, "Method called: close() " + mediaInstanceId);
        controller.close();
    }

    public void controlsVisibility(Boolean value) {
        Log.d(TAG, "Method called: controlsVisibility(), value: " + value + ", id: " + mediaInstanceId);
        controller.controlsVisibility(value);
    }

    /**
     * Passes the frame map through unchanged and, unlike the other setters, logs nothing.
     */
    public void setVideoFrame(HashMap<String, Number> value) {
        controller.setVideoFrame(value);
    }

    public void showCloseButton(Boolean value) {
        Log.d(TAG, "Method called: showCloseButton() " + mediaInstanceId);
        controller.showCloseButton(value);
    }

    public void setFullscreen(Boolean value) {
        Log.d(TAG, "Method called: setFullscreen(), value: " + value + ", id: " + mediaInstanceId);
        controller.setFullscreen(value);
    }

    public void showFullscreenButton(Boolean value) {
        Log.d(TAG, "Method called: showFullscreenButton() " + mediaInstanceId);
        controller.showFullscreenButton(value);
    }

    public void setProvicerIcon(String imageURL) {
        Log.d(TAG, "Method called: setProvicerIcon() " + mediaInstanceId);
        controller.setProvicerIcon(imageURL);
    }

    /**
     * intValue truncates the remote number, so a delay of 2.9 becomes 2, and a null delay throws a
     * NullPointerException here.
     */
    public void setClosableDelay(Number delay) {
        Log.d(TAG, "Method called: setClosableDelay() " + mediaInstanceId);
        controller.setClosableDelay(delay.intValue());
    }

    /**
     * The source is set on the controller before it is initialized. When adState is RESUMED or
     * UNDEFINED, the controller gets the web view's parent cast to RelativeLayout, plus the web
     * view's height and then its width. The cast throws ClassCastException if that parent is
     * another layout type. In any other state the controller gets a null parent and -1 for both
     * sizes.
     */
    @Override
    public void setSource(String src) {
        Log.d(TAG, "Method called: setSource(), src:" + src + " " + mediaInstanceId);
        controller.setSource(src);
        if (adState == AdState.RESUMED || adState == AdState.UNDEFINED)
            controller.initialize(context, (RelativeLayout) (remoteObjectController.getWebView().getParent()), remoteObjectController.getWebView().getHeight(), remoteObjectController.getWebView().getWidth());
        else
            controller.initialize(context, null, -1, -1);
    }

    public void setTitle(String title) {
        Log.d(TAG, "Method called: setTitle(), title: " + title + " " + mediaInstanceId);
        controller.setTitle(title);
    }

    /**
     * Notifies the controller first, then records RESUMED, so a later setSource attaches to the
     * web view's parent instead of passing a null parent.
     */
    @Override
    public void onResume() {
        Log.e(TAG, "Activity resumed");
        controller.adSpaceActivityResumed();
        if (remoteObjectController != null) {

        }
        adState = AdState.RESUMED;
    }
}
