/*
 * Bridges an ad's web content to native Android behaviour: the web view exposes this object to
 * JavaScript as "ws_ad", and its mraid_ methods either store properties on the web view's WSMraid
 * model, post view work to the main thread, start system activities, or return values to the page.
 * An inline expand moves the ad's parent view into a ModalWebView dialog, a URL expand loads a
 * separate page in such a dialog, resize hands the ad view to a popup window, and close undoes
 * whichever of these the current MRAID state names. The shared ParentViewSwitcherState is set to a
 * transitional value around each move of the ad view and put back to NORMAL afterwards. Ad updates
 * from AdManager are paused while the ad is expanded, resized or showing an opened link, and
 * resumed when that ends. The parentViewSwitcherState field is not set by the constructor, so it
 * has to be supplied before any expand, resize or close work runs.
 */
package com.bellemex.internal.mraid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bellemex.AdSpace;
import com.bellemex.ParentViewSwitcherState;
import com.bellemex.adspace.models.AnimationDirection;
import com.bellemex.internal.calendar.ICalParser.ICalEvent;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.AdDimensionObject;
import com.bellemex.internal.interfaces.ModalViewEventListener;
import com.bellemex.internal.interfaces.MraidScriptHandler;
import com.bellemex.internal.interfaces.WSMraidActionListener;
import com.bellemex.internal.managers.AdManager;
import com.bellemex.internal.managers.HttpManager;
import com.bellemex.internal.util.CalendarUtils;
import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.WSActivityInfo;
import com.bellemex.internal.views.AdWebView;
import com.bellemex.internal.views.ModalWebView;
import com.bellemex.internal.views.ViewReplacer;
import com.bellemex.internal.views.WSWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Implements the MraidScriptHandler callbacks; JavaScript reaches them through the "ws_ad"
 * interface registered in the constructor.
 */
public class WSMraidAdController implements MraidScriptHandler {
	private static final String TAG = WSMraidAdController.class.getSimpleName();
	/**
	 * Size of the resize close control in MRAID points; it is converted to device pixels both for
	 * the on-screen check in resize and for the button's layout.
	 */
	private static final int CLOSE_BUTTON_SIZE = 50;
	private WSWebView webView;
	/**
	 * The view that is moved between adSpace, the expand dialog and the resize popup; cleanUp sets
	 * it to null.
	 */
	private View parentAdViewSwitcher;
	private AdSpace adSpace;
	private Handler mraidHandler;
	private Context mraidContext;
	/**
	 * Dialog of the latest expand, read later by close, cleanUp and mraid_getCurrentPosition;
	 * mraid_open uses its own local dialog instead.
	 */
	private ModalWebView modalView;
	/**
	 * Taken from the "useCustomClose" expand property; when true the expand dialog is built
	 * without its own close control.
	 */
	private boolean isCustomClose = false;
	/**
	 * Requested orientation captured before expanding and re-applied on close or dialog dismissal.
	 */
	private int savedOrientation = -1;
	private WSMraidResizePopupWindow wsMraidResizePopupWindow;
	/**
	 * Filled once in the constructor; its pixel width and height drive the resize clamping and the
	 * natural-orientation test.
	 */
	private DisplayMetrics metrics;
	private MediaScannerConnection mediaScannerConnection;
	private AdDimensionObject adDimension;
	/**
	 * Kept in fields so the runnables posted to the main thread can read values passed in on the
	 * JavaScript thread.
	 */
	private String expandUrl;
	private List<NameValuePair> resizeProperties;
	private String openUrl;
	private Button closeButton;
	private DeviceInfo deviceInfo;
	private ModalViewEventListener modalViewEventListener;

	/**
	 * Package-private and not set by the constructor; setParentViewSwitcherState also hands it to
	 * the resize popup.
	 */
	ParentViewSwitcherState parentViewSwitcherState;

	private AdManager adManager;

	public WSMraidAdController(Context context, AdSpace adSpace,
			DeviceInfo deviceInfo, View parentViewSwitchlike, WSWebView webView, AdDimensionObject adDimension, AdManager adManager)
	{
		mraidContext = context;
		this.webView = webView;
		parentAdViewSwitcher = parentViewSwitchlike;
		this.adSpace = adSpace;
		this.adManager = adManager;

		this.adDimension = adDimension;
		// A Handler built with no looper binds to the constructing thread's looper, so everything
		// posted through mraidHandler runs on that thread.
		mraidHandler = new Handler();
		metrics = new DisplayMetrics();
		this.deviceInfo = deviceInfo;
		((WindowManager) mraidContext.getSystemService("window"))
		.getDefaultDisplay().getMetrics(metrics);
		// The requested orientation below replaces this value for an Activity context, and the
		// configuration orientation replaces it otherwise.
		savedOrientation = getScreenOrientation();

		// JavaScript interface calls arrive on a WebView background thread rather than the UI
		// thread, which is why the methods below post their view changes to a Handler.
		this.webView.addJavascriptInterface(this, "ws_ad");

		if (mraidContext instanceof Activity){
			savedOrientation = ((Activity) mraidContext).getRequestedOrientation();
		}
		else{
			savedOrientation = mraidContext.getResources().getConfiguration().orientation;
		}

		// The popup is built here so wsMraidResizePopupWindow is non-null for every later
		// isShowing check.
		initMraidResizedPopupWebView();
	}

	/**
	 * Used by the one-shot layout listeners to detach themselves from inside their own callback.
	 */
	public static void removeOnLayoutChangeListener(View v, View.OnLayoutChangeListener listener) {
		v.removeOnLayoutChangeListener(listener);
	}

	public void setWSMraidActionListener(WSMraidActionListener mraidActionListener){
		this.mraidActionListener = mraidActionListener;
	}

	public void setModalViewEventListener(
			ModalViewEventListener modalViewEventListener) {
		this.modalViewEventListener = modalViewEventListener;
	}

	@Override
	@JavascriptInterface
	public void mraid_log(String message) {
	}

	/**
	 * May stay null; each publish helper checks it before calling.
	 */
	private WSMraidActionListener mraidActionListener;
	@Override
	@JavascriptInterface
	public void mraid_expand(String url)
	{
		// Interstitial placements ignore expand without raising an error event.
		if (webView.getMraidPlacementType() == WSMraid.PLACEMENT_TYPES.INTERSTITIAL)
			return;

		expandUrl = url;
		WSMraid.STATES mraidState;

		// Runs before the state check, so expanded size and useCustomClose are refreshed even when
		// the state then rejects the expand.
		reCaculateMraidExpandProperties();

		mraidState = webView.getMraidState();
		// Only DEFAULT or RESIZED ads expand; any other state leaves the call without effect.
		if (mraidState == WSMraid.STATES.DEFAULT || mraidState == WSMraid.STATES.RESIZED) {
			// A page that passes no URL sends the literal text "undefined", which selects the
			// inline expand of the existing ad view.
			if (url.equals("undefined")) {
				openAdViewInModalViewWithOutURL();
			} else {
				openAdViewInModalViewWithURl();
			}
		}
	}

	/**
	 * Inline expand: moves the ad's own view into a full-screen ModalWebView on the context's main
	 * looper, provided the orientation rules allow it.
	 */
	private void openAdViewInModalViewWithOutURL()
	{
		Handler handler = new Handler(mraidContext.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				// Set before the view is re-parented so observers of the shared state can tell the
				// move is in progress.
				parentViewSwitcherState.setState(ParentViewSwitcherState.State.MOVING_TO_DIALOG);
				adManager.pauseAdUpdate();
				// Registered before the view moves, so the page is told about EXPANDED and the
				// listener gets the expanded size only after the web view has been laid out again
				// in its new parent.
				webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						// Removing itself first keeps later layout passes, such as after a
						// rotation, from repeating the EXPANDED notification.
						removeOnLayoutChangeListener(webView, this);

						webView.setMraidExpandState(WSMraid.EXPAND_STATES.WITHOUT_URL);
						webView.notifyMraidStateChange(WSMraid.STATES.EXPANDED);
						publishMraidContainerExpanded(AnimationDirection.FULLSCREEN, adDimension.getExpandedAdWidth(), adDimension.getExpandedAdHeight());
						Log.d("layout_trace", "Left: "+left+" Top: "+top+" Right: "+right+" Bottom: "+bottom+" - OLD Left: "+oldLeft+" Top: "+oldTop+" Right: "+oldRight+" Bottom: "+oldBottom);
					}
				});

				modalView = new ModalWebView(mraidContext,true);
				modalView.setParentViewSwitcherState(parentViewSwitcherState);
				modalView.setOpenedFromMraid(true);
				// The dialog shows its own close control only when the ad does not draw a custom
				// one.
				modalView.setClosable(!isCustomClose);
				// Collapse bookkeeping on dismissal: restore orientation, clear the expand state,
				// report DEFAULT and the default size, and resume the ad updates paused at the
				// start of the expand.
				modalView.setCustomDismissListener(new OnCustomDismissListener()
				{
					public void onDismissing(DialogInterface d) {
					};

					// Dialog dismissed
					public void onDismiss(DialogInterface d) {
						((Activity)mraidContext).setRequestedOrientation(savedOrientation);
						webView.setMraidExpandState(WSMraid.EXPAND_STATES.NONE);

						webView.notifyMraidStateChange(WSMraid.STATES.DEFAULT);
                        publishMraidContainerCollapsed(AnimationDirection.FULLSCREEN, adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
						adManager.resumeAdUpdate();
						adSpace.setVisibility(View.VISIBLE);
					}

					// The dismiss button goes through closeMraidModalView so the ad view is put
					// back in adSpace before the dialog goes away.
					public void onDismissButtonClicked() {
						closeMraidModalView();
					}
				});

				// Captured again just before updateOrientation may change it, so dismissal returns
				// to the pre-expand orientation.
				if (mraidContext instanceof Activity)
					savedOrientation = ((Activity) mraidContext).getRequestedOrientation();

				modalView.setModalViewEventListener(modalViewEventListener);
				// The model must already be EXPANDED here because updateOrientation only applies
				// orientation properties in that state or for interstitials.
				webView.getWSMraid().setState(WSMraid.STATES.EXPANDED);
				// Example: forceOrientation is LANDSCAPE, the screen is in portrait and the
				// activity does not handle orientation changes itself, so the view is not moved
				// and only the requested orientation is updated.
				if (!isMraidExpandPossible()){
					parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);
					updateOrientation();
				}else
				{
					updateOrientation();
					// The dialog takes the ad view at the pixel size computed by
					// reCaculateMraidExpandProperties.
					modalView.setMraidContent(parentAdViewSwitcher, new LayoutParams(adDimension.getExpandedAdWidth(), adDimension.getExpandedAdHeight()));
					webView.setModalChildViewShowing(true);
					// Expanding from RESIZED: the resize popup is closed with its dedicated call
					// after the ad view has moved into the dialog.
					if(wsMraidResizePopupWindow.isShowing()) {
						wsMraidResizePopupWindow.dismissFromWithOutUrlExpand();
					}
					parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);
				}
			}
		});
	}

	/**
	 * URL expand: loads expandUrl in a new dialog while the ad view itself stays where it is.
	 */
	private void openAdViewInModalViewWithURl()
	{
		mraidHandler.post(new Runnable() {
			public void run()
			{
				// An expand from RESIZED first returns the ad view from the popup to adSpace.
				closeMraidResizePopupAd();
				adManager.pauseAdUpdate();
				removeResizedViewCloseButton();
				modalView = new ModalWebView(mraidContext, false);
				modalView.setParentViewSwitcherState(parentViewSwitcherState);
				modalView.setOpenedFromMraid(true);
				webView.setModalChildViewShowing(true);
				// The custom close button only dismisses; the restore work lives in the
				// OnDismissListener below, so it runs whichever path dismisses the dialog.
				modalView.setCustomDismissListener(new OnCustomDismissListener() {
					@Override
					public void onDismissing(DialogInterface dialog) {

					}

					@Override
					public void onDismiss(DialogInterface dialog) {

					}

					@Override
					public void onDismissButtonClicked() {
						modalView.dismiss();
					}
				});
				modalView.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						// MATCH_PARENT and FILL_PARENT are the same value, so both branches give a
						// full-width, wrap-height layout.
						if (Build.VERSION.SDK_INT > 7)
						{
							parentAdViewSwitcher.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
						}else{
							parentAdViewSwitcher.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
						}

						// Restores the default size and notifies listeners before the page is told
						// it is back in DEFAULT.
						webView.setViewSize(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
						adSpace.requestLayout();
						publishMraidContainerCollapsed(AnimationDirection.FULLSCREEN, adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
						adManager.resumeAdUpdate();
						webView.notifyMraidStateChange(WSMraid.STATES.DEFAULT);
						webView.setMraidExpandState(WSMraid.EXPAND_STATES.NONE);
					}
				});

				modalView.setModalViewEventListener(modalViewEventListener);
				modalView.setControlBarVisible(false);
				// The one-argument URLDecoder.decode uses the platform default charset; the last
				// argument shows the dialog's close control only when the ad has no custom close.
				modalView.loadUrl(URLDecoder.decode(expandUrl), adDimension.getExpandedAdWidth(), adDimension.getExpandedAdHeight(), !isCustomClose);
				// WITH_URL makes mraid_getCurrentPosition report the dialog's web view instead of
				// the ad view.
				webView.setMraidExpandState(WSMraid.EXPAND_STATES.WITH_URL);

				webView.notifyMraidStateChange(WSMraid.STATES.EXPANDED);
                publishMraidContainerExpanded(AnimationDirection.FULLSCREEN, adDimension.getExpandedAdWidth(), adDimension.getExpandedAdHeight());
			}
		});
	}

	/**
	 * Starts from the full device size and overrides it with any "width" or "height" expand
	 * property converted from MRAID points to pixels; names match ignoring case. Example: no width
	 * given and a device width of "1080" leaves expandWidth at 1080 pixels. Integer.parseInt
	 * rejects text such as "320.5", and that exception leaves mraid_expand before any dialog is
	 * opened.
	 */
	private void reCaculateMraidExpandProperties() {
		int expandWidth = 0, expandHeight = 0;
		List<NameValuePair> l = webView.getMraidExpandProperties();
		expandWidth = Integer.parseInt(deviceInfo.getDeviceWidth());
		expandHeight = Integer.parseInt(deviceInfo.getDeviceHeight());

		if (l != null) {
			for (NameValuePair p : l) {
				if (p.getName().equalsIgnoreCase("height")) {
					expandHeight = IOUtils.convertMraidPointToDevicePixel(
							Integer.parseInt(p.getValue()), mraidContext);
				} else if (p.getName().equalsIgnoreCase("width")) {
					expandWidth = IOUtils.convertMraidPointToDevicePixel(
							Integer.parseInt(p.getValue()), mraidContext);
				} else if (p.getName().equalsIgnoreCase("useCustomClose")) {
					// Boolean.parseBoolean yields true only for "true" in any letter case; every
					// other value turns custom close off.
					isCustomClose = Boolean.parseBoolean(p.getValue());
				}
			}
		}
		// Written to the shared AdDimensionObject, which both expand paths and the dialog layout
		// read.
		adDimension.setExpandedAdWidth(expandWidth);
		adDimension.setExpandedAdHeight(expandHeight);
	}

	@Override
	@JavascriptInterface
	public void mraid_setExpandProperties(String jsString) {
		// Only stores the raw JSON; the values take effect at the next expand.
		webView.getWSMraid().setExpandProperties(jsString);
	}

	@Override
	@JavascriptInterface
	public void mraid_close() {
		WSMraid.STATES mraidState = webView.getMraidState();

		// The saved orientation is re-applied for every state, before the state-specific work.
		if (mraidContext instanceof Activity) {
			((Activity) mraidContext).setRequestedOrientation(savedOrientation);
		}

		// DEFAULT closes hide the whole ad, EXPANDED collapses the dialog, RESIZED dismisses the
		// popup; any other state does nothing further.
		if (mraidState == WSMraid.STATES.DEFAULT) {
			doDefaultStateCloseTask();
		}
		else if (mraidState == WSMraid.STATES.EXPANDED) {
			doExpandedStateCloseTask();
		}
		else if (mraidState == WSMraid.STATES.RESIZED) {
			mraidHandler.post(new Runnable() {
				public void run()
				{
					// RETURN_TO_ADSPACE brackets the dismissal so the popup's dismiss handling
					// sees the ad view as going back to adSpace.
					parentViewSwitcherState.setState(ParentViewSwitcherState.State.RETURN_TO_ADSPACE);
					wsMraidResizePopupWindow.dismiss();
					parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);
				}
			});
		}
	}

	/**
	 * Closing from DEFAULT reports HIDDEN and not viewable to the page, then asks adSpace to close
	 * the ad.
	 */
	private void doDefaultStateCloseTask()
	{
		mraidHandler.post(new Runnable() {
			public void run()
			{
				webView.notifyMraidStateChange(WSMraid.STATES.HIDDEN);
				webView.notifyViewableStateChanged(false);
				adSpace.closeAd();
			}
		});
	}

	/**
	 * Undoes an in-place resize: removes the close button, reports and applies the default size,
	 * clears margins and padding, then reports DEFAULT and resumes ad updates.
	 */
	private void doResizedStateCloseTask()
	{
		mraidHandler.post(new Runnable() {
			public void run()
			{
				removeResizedViewCloseButton();
				webView.getWSMraid().fireSizeChangeEvent(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
				parentAdViewSwitcher.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				((RelativeLayout.LayoutParams) parentAdViewSwitcher.getLayoutParams()).setMargins(0,0,0,0);
				webView.setPadding(0, 0, 0, 0);
				webView.setViewSize(
						adDimension.getDefaultAdWidth(),
						adDimension.getDefaultAdHeight(),
						adDimension.getDefaultScalingFactor());
				adSpace.requestLayout();
				if(mraidActionListener != null){
					mraidActionListener.onResized(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
				}
				webView.notifyMraidStateChange(WSMraid.STATES.DEFAULT);

				adManager.resumeAdUpdate();
			}
		});
	}

	/*
	 * This will handle the Expand state close
	 */
	private void doExpandedStateCloseTask() {
		// Runs on the context's main looper, like the inline expand it undoes.
		Handler handler = new Handler(mraidContext.getMainLooper());
		handler.post(new Runnable() {
			public void run()
			{
				parentViewSwitcherState.setState(ParentViewSwitcherState.State.RETURN_TO_ADSPACE);
				// The cast requires the web view's direct parent to be an AdWebView; any other
				// parent throws ClassCastException inside the runnable.
				AdWebView parent = (AdWebView)webView.getParent();
				parent.setClosable(false);
				parent.updateCloseButtonState();
				// Returns the ad view to adSpace at its default size and dismisses the dialog,
				// between the RETURN_TO_ADSPACE and NORMAL states.
				closeMraidModalView();
				parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);

			}
		});
	}

	@Override
	@JavascriptInterface
	public void mraid_open(String url) {
		// Read later by the posted runnable, so a second call before the first runs replaces the
		// URL.
		openUrl = url;
		mraidHandler.post(new Runnable() {
			public void run() {
				// check if its the first mraid state or not and then pause/un
				// pause ad update for corresponding
				if (webView.getMraidState() == WSMraid.STATES.DEFAULT) {
					adManager.pauseAdUpdate();
				}
				// A local dialog rather than modalView, so opening a link over an expanded ad
				// leaves the expand dialog reference untouched for close and position queries.
				final ModalWebView modalOpenView = new ModalWebView(mraidContext,false);
				modalOpenView.setParentViewSwitcherState(parentViewSwitcherState);
				// Resumes only if the ad is still DEFAULT, matching the pause above; an open from
				// EXPANDED neither pauses nor resumes, leaving that to the expand's own dismissal.
				modalOpenView.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// check if its the first mraid state or not and then
						// pause/un pause ad update for corresponding
						if (webView.getMraidState() == WSMraid.STATES.DEFAULT) {
							adManager.resumeAdUpdate();
						}
					}
				});

				modalOpenView.setCustomDismissListener(new OnCustomDismissListener() {
					@Override
					public void onDismissing(DialogInterface dialog) {

					}

					@Override
					public void onDismiss(DialogInterface dialog) {

					}

					@Override
					public void onDismissButtonClicked() {
						modalOpenView.dismiss();
					}
				});

				webView.setModalChildViewShowing(true);
				modalOpenView.setModalViewEventListener(modalViewEventListener);
				// Unlike the expand dialog, an opened link shows the control bar.
				modalOpenView.setControlBarVisible(true);
				String decodeURL = URLDecoder.decode(openUrl);
				modalOpenView.loadUrl(decodeURL, false);
			}
		});
	}

	/**
	 * Each value is parsed as a double and truncated toward zero, so "320.7" becomes 320 points
	 * before pixel conversion; unparseable text gives 0. Names are matched exactly, unlike the
	 * case-insensitive expand parsing, and keys that are absent stay null.
	 */
	private ResizedMraidProperties parseResizeProperties(List<NameValuePair> properties)
	{
		Integer width = null;
		Integer height = null;
		Integer offsetX = null;
		Integer offsetY = null;
		String customClosePosition = null;
		Boolean allowOffscreen = null;
		for(NameValuePair nameValuePair: properties){
			String value = nameValuePair.getValue();
			int endIndex = value.indexOf(".");
			if(endIndex != -1){
				value.substring(0, endIndex - 1);
			}
			if (nameValuePair != null && nameValuePair.getName() != null) {
				int v = 0;
				String valueStr = nameValuePair.getValue();
				try{
					// The cast truncates toward zero, so "-10.9" becomes -10.
					v = (int) Double.parseDouble(valueStr);
				}catch(Exception e){
				}
				if (nameValuePair.getName().compareTo(WSMraid.getResizePropertiesName(WSMraid.RESIZE_PROPERTIES.WIDTH)) == 0) {
					width = IOUtils.convertMraidPointToDevicePixel(v,
							mraidContext);
				} else if (nameValuePair.getName().compareTo(
						WSMraid.getResizePropertiesName(WSMraid.RESIZE_PROPERTIES.HEIGHT)) == 0) {
					height = IOUtils.convertMraidPointToDevicePixel(v,
							mraidContext);
				} else if (nameValuePair.getName().compareTo(
						WSMraid.getResizePropertiesName(WSMraid.RESIZE_PROPERTIES.OFFSET_X)) == 0) {
					offsetX = IOUtils.convertMraidPointToDevicePixel(v, mraidContext);
				} else if (nameValuePair.getName().compareTo(
						WSMraid.getResizePropertiesName(WSMraid.RESIZE_PROPERTIES.OFFSET_Y)) == 0) {
					offsetY = IOUtils.convertMraidPointToDevicePixel(v, mraidContext);
				} else if (nameValuePair.getName().compareTo(
						WSMraid.getResizePropertiesName(WSMraid.RESIZE_PROPERTIES.CUSTOM_CLOSE_POSITION)) == 0) {
					customClosePosition = nameValuePair.getValue();
					// An empty position falls back to the top-right name; an absent key leaves it
					// null.
					if (customClosePosition == null || customClosePosition.length() <= 0) {
						customClosePosition = WSMraid.getResizeCustomClosePositionName(WSMraid.RESIZE_CUSTOM_CLOSE_POSITION.TOP_RIGHT);
					}
				} else if (nameValuePair.getName().compareTo(
						WSMraid.getResizePropertiesName(WSMraid.RESIZE_PROPERTIES.ALLOW_OFF_SCREEN)) == 0) {
					allowOffscreen = Boolean.parseBoolean(nameValuePair.getValue());
				}
			}
		}

		// Argument order is width, height, close position, offsetX, offsetY, allowOffscreen, which
		// differs from the order mraid_resize passes them on.
		return new ResizedMraidProperties(width, height, customClosePosition, offsetX, offsetY, allowOffscreen);
	}

	@Override
	@JavascriptInterface
	public void mraid_resize() {
		// Snapshot kept in a field so the posted runnable parses the same list.
		resizeProperties = webView.getWSMraid().getResizeProperties();

		// The empty check runs before the placement check, so an interstitial without properties
		// still gets an error while one with properties returns silently.
		if (resizeProperties == null || resizeProperties.isEmpty()) {
			webView.getWSMraid().fireErrorEvent("Resize properties not set", "resize");
			return;
		}

		WSMraid.STATES mraidState = webView.getMraidState();
		if (webView.getMraidPlacementType() == WSMraid.PLACEMENT_TYPES.INTERSTITIAL)
			return;

		// RESIZED is accepted as well, so an already resized ad can be resized again.
		if(mraidState == WSMraid.STATES.DEFAULT || mraidState == WSMraid.STATES.RESIZED){
			mraidHandler.post(new Runnable() {
				@Override
				public void run() {
					final ResizedMraidProperties properties = parseResizeProperties(resizeProperties);
					// Same one-shot listener pattern as the inline expand: RESIZED state, size
					// change and listener callback are sent only after the web view is laid out
					// again.
					webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
						@Override
						public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
							removeOnLayoutChangeListener(webView, this);
							webView.getWSMraid().setState(WSMraid.STATES.RESIZED);
							webView.notifyMraidStateChange(WSMraid.STATES.RESIZED);
							webView.getWSMraid().fireSizeChangeEvent(properties.getWidth(), properties.getHeight());
							publishMraidContainerResized(properties.getWidth(), properties.getHeight());
						}
					});

					// The Integer fields are unboxed here, so a resize that leaves out width,
					// height or an offset throws NullPointerException on the main thread. A
					// missing allowOffscreen defaults to true.
					mraidResizedAdInPopup(properties.width, properties.height, properties.offsetX, properties.offsetY, properties.closePosition, properties.offScreen == null || properties.offScreen);
					// Resizing the web view and requesting layout leads to the layout pass the
					// listener above waits for.
					webView.setViewSize(properties.getWidth(), properties.getHeight());
					webView.requestLayout();
				}
			});
		}else{
			webView.getWSMraid().fireErrorEvent("Resize : cannot resize an ad that is not in default state.", "resize");
		}
	}

	@Override
	@JavascriptInterface
	public void mraid_setOrientationProperties(String jsString) {
		webView.getWSMraid().setOrientationProperties(jsString);
		// Applied immediately, but updateOrientation acts only when the ad is expanded or
		// interstitial.
		updateOrientation();
	}

	@Override
	@JavascriptInterface
	public void mraid_setResizeProperties(String propertieJson, String url) {
		// The url argument is not used.
		webView.getWSMraid().setResizeProperties(propertieJson);
	}

	@Override
	@JavascriptInterface
	public void mraid_playVideo(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(url), "video/*");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mraidContext.startActivity(intent);
		} catch (Exception e) {
			webView.getWSMraid().fireErrorEvent(e.getMessage(), "playVideo");
		}
	}

	@Override
	@JavascriptInterface
	public void mraid_storePicture(final String uri) {
		mraidHandler.post(new Runnable() {
			@Override
			public void run() {
				// The confirmation dialog is built on the handler's thread; the download starts
				// only after "Ok".
				new AlertDialog.Builder(mraidContext)
				.setCancelable(true)
				.setMessage("Do you want to save the picture?")
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Downloading and writing the file run off the main thread in an
						// AsyncTask.
						new StorePictureTask().execute(uri);
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
			}
		});
	}

	class StorePictureTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			storePictureIntoPhoneMemory(params[0]);
			return null;
		}
	}
	/**
	 * Downloads the image into the public cache directory under a random UUID name with an
	 * extension taken from the content type, then asks the media scanner to index it; every
	 * failure becomes a storePicture error event.
	 */
	private void storePictureIntoPhoneMemory(String url) {
		FileOutputStream fileOutputStream = null;
		try {
			if (IOUtils.isLocalStorageAccessible(mraidContext)) {
				File cacheFile = IOUtils.getExternalStoragePublicCacheDir();
				if (cacheFile != null) {
					HttpManager httpManager = new HttpManager();
					URL parsedURL = new URL(url);
					URI uri = new URI(parsedURL.getProtocol(), parsedURL.getHost(), parsedURL.getPath(), null);
					String encodedUrl = uri.toASCIIString();
					String contentType = httpManager.getContentType(encodedUrl);

					// "image/png" becomes ".png"; a type without "image/" is appended as it is,
					// and a null content type throws into the catch below.
					final File toFile = new File(cacheFile, UUID.randomUUID().toString() + contentType.replace("image/", "."));
					// Rejects any name whose content-type text would place the file somewhere
					// other than directly inside cacheFile, comparing canonical paths.
					if (!cacheFile.getCanonicalFile().equals(toFile.getCanonicalFile().getParentFile())) {
						webView.getWSMraid().fireErrorEvent("Invalid picture content type.", "storePicture");
						return;
					}
					// The whole response is held in memory before being written.
					byte[] response = httpManager.getResponseFromHttpRequest(encodedUrl, null);
					fileOutputStream = new FileOutputStream(toFile);
					fileOutputStream.write(response);

					// On connection the scanner is asked to scan the new file and disconnects once
					// the scan completes; the field is shared, so overlapping saves replace each
					// other's connection.
					MediaScannerConnection.MediaScannerConnectionClient client = new MediaScannerConnection.MediaScannerConnectionClient() {
						@Override
						public void onScanCompleted(String path, Uri uri) {
							mediaScannerConnection.disconnect();
						}

						@Override
						public void onMediaScannerConnected() {
							mediaScannerConnection.scanFile(toFile.getAbsolutePath(), null);
						}
					};
					mediaScannerConnection = new MediaScannerConnection(mraidContext, client);
					mediaScannerConnection.connect();
				}
			}else {
				webView.getWSMraid().fireErrorEvent("Device local storage access permission is denied.", "storePicture");
			}
		}catch (Exception e){
			webView.getWSMraid().fireErrorEvent(e.getMessage(), "storePicture");
		}finally {
			// Flushes and closes whenever the stream was opened, including when the write throws.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (Exception e2) {
				}
			}
		}
	}

	@Override
	@JavascriptInterface
	public void mraid_createCalendarEntry(String event) {
		try {
			// The event arrives URL-encoded; it is decoded as UTF-8 before JSON parsing, and any
			// failure is only printed, with no MRAID error event.
			JSONObject jsonObject = new JSONObject(URLDecoder.decode(event, "utf-8"));
			ICalEvent iCalEvent = CalendarUtils.buildCalendarEvent(jsonObject);
			Intent intent = new Intent(Intent.ACTION_EDIT);
			intent.setType("vnd.android.cursor.item/event");
			intent.putExtra("title", iCalEvent.getDescription());
			intent.putExtra("eventLocation", iCalEvent.getLocation());
			intent.putExtra("description", iCalEvent.getSummary());
			// The calendar extras take start and end as epoch milliseconds.
			intent.putExtra("beginTime", iCalEvent.getStartDate().getTime());
			intent.putExtra("endTime", iCalEvent.getEndDate().getTime());
			intent.putExtra("eventStatus", iCalEvent.getStatus());
			// A recurrence rule is added only when the event has one.
			if (iCalEvent.getRecurrnceRule() != null) {
				intent.putExtra("rrule", iCalEvent.getRecurrnceRule());
			}
			mraidContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@JavascriptInterface
	public int mraid_getOrientation() {
		// Returns the Configuration orientation constant (ORIENTATION_PORTRAIT is 1,
		// ORIENTATION_LANDSCAPE is 2), not a rotation in degrees.
		int orientation = mraidContext.getResources().getConfiguration().orientation;
		return orientation;
	}

	/**** Helper functions *****/
	/**
	 * If the orientation changed and the addview is in expanded state then
	 * update the setup with new orientation
	 **/
	private void updateOrientation() {
		// Reads the model's state, not the web view's, which is why the inline expand sets
		// EXPANDED on the model before calling this.
		WSMraid.STATES state = webView.getWSMraid().getState();

		if (state == WSMraid.STATES.EXPANDED || webView.getMraidPlacementType() == WSMraid.PLACEMENT_TYPES.INTERSTITIAL) {
			WSMraidOrientationProperties orientationProperties = webView.getWSMraid().getOrientationProperties();
			setOrientaion(orientationProperties.allowOrientationChange, orientationProperties.forceOrientation);
		}
	}

	/**
	 * Combines the display rotation with the aspect of the constructor's metrics to find an
	 * ActivityInfo orientation. Example: 1080x1920 at ROTATION_0 has height greater than width, so
	 * the device is naturally portrait and PORTRAIT is returned; 1920x1200 at ROTATION_0 gives
	 * LANDSCAPE.
	 */
	private int getScreenOrientation() {
		int rotation;

		if(mraidContext instanceof Activity){
			rotation = ((Activity) mraidContext).getWindowManager()
					.getDefaultDisplay().getRotation();
		}else{
			rotation = mraidContext.getResources().getConfiguration().orientation;
		}

		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// Natural portrait means tall at 0 or 180 degrees, or wide at 90 or 270 degrees.
		boolean naturalPortrait = (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
				&& height > width) ||
				((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
						&& width > height));

		switch (rotation) {
		case Surface.ROTATION_0:
			return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		case Surface.ROTATION_90:
			return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		case Surface.ROTATION_180:
			return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
		case Surface.ROTATION_270:
			return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
		default:
			return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
	}

	/**
	 * This orientation is derived from the orientation properties of WSMraid
	 **/
	private void setOrientaion(boolean orientationChangeProperty,
			WSMraid.FORCE_ORIENTATION_PROPERTIES forceOrientationProperty) {
		// Only an Activity can request an orientation; other contexts leave it unchanged.
		if (mraidContext instanceof Activity) {
			int SCREEN_ORIENTATION_REVERSE_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			int SCREEN_ORIENTATION_REVERSE_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			int orientation = getScreenOrientation();

			switch (forceOrientationProperty) {
			case LANDSCAPE:
				if (orientation == SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
					((Activity) mraidContext)
					.setRequestedOrientation(SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				} else {
					((Activity) mraidContext)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				break;
			case PORTRAIT:
				if (orientation == SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
					((Activity) mraidContext).setRequestedOrientation(SCREEN_ORIENTATION_REVERSE_PORTRAIT);
				} else {
					((Activity) mraidContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}

				break;

			default:
				break;
			}

			if (orientationChangeProperty) {
				((Activity) mraidContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			} else {
				if (forceOrientationProperty == WSMraid.FORCE_ORIENTATION_PROPERTIES.NONE) {
					int presetOrientation = getScreenOrientation();
					((Activity) mraidContext).setRequestedOrientation(presetOrientation);
				}
			}
		}
	}

	/**
	 * Positions an in-place resize relative to adSpace. Without off-screen permission the size and
	 * position are clamped to the screen; with it, only the close control's screen position is
	 * checked.
	 */
	private void resize(int newWidth, int newHeight, int offsetX, int offsetY, String customClosePosition, boolean allowOffScreen) {
		int customCloseButtonX = 0;
		int customCloseButtonY = 0;

		int bannerLocation[] = {0,0};
		adSpace.getLocationOnScreen(bannerLocation);

		int webViewLocation[] = {0,0};
		webView.getLocationOnScreen(webViewLocation);

		// Offsets are relative to the web view's current spot in the banner. Example: web view at
		// screen y 300, adSpace at 250, offsetY 20 gives newY 70.
		int newX = offsetX + (webViewLocation[0] - bannerLocation[0]);
		int newY = offsetY + (webViewLocation[1] - bannerLocation[1]);

		if(!allowOffScreen){
			// keep the resized ad inside the screen
			if (newWidth > metrics.widthPixels) {
				// Clamping the size first guarantees the shifts below cannot push the position
				// negative.
				newWidth = metrics.widthPixels;
			}
			if (newHeight > metrics.heightPixels) {
				newHeight = metrics.heightPixels;
			}

			if(newY < 0){
				newY = 0;
			}
			else if((newY + newHeight) > metrics.heightPixels)
			{
				// Shifts up by the overflow. Example: screen height 1920, newY 1800, newHeight 250
				// overflows by 130, so newY becomes 1670.
				newY = newY - (newY + newHeight - metrics.heightPixels);
			}

			if(newX < 0){
				newX = 0;
			}
			else if ((newX + newWidth) > metrics.widthPixels) {
				// Same shift horizontally. Example: width 1080 with newWidth clamped from 1200 to
				// 1080 and newX 100 gives newX 0.
				newX = newX - (newX + newWidth - metrics.widthPixels);
			}
		}
		else
		{
			// the close control has to stay on the screen
			int closeBtnSizePixelEquivalent = IOUtils.convertMraidPointToDevicePixel(CLOSE_BUTTON_SIZE, mraidContext);
			// The button's top-left is first computed inside the resized area; TOP_RIGHT and
			// unknown names use the default branch.
			switch (WSMraid.getResizeCustomClosePositionByName(customClosePosition)) {
			case TOP_LEFT:{
				customCloseButtonX = 0;
				customCloseButtonY = 0;
				break;
			}
			case TOP_CENTER:{
				customCloseButtonX = newWidth/2 - closeBtnSizePixelEquivalent / 2;
				customCloseButtonY = 0;
				break;
			}
			case CENTER:{
				customCloseButtonX= newWidth/2 - closeBtnSizePixelEquivalent / 2;
				customCloseButtonY= newHeight/2 - closeBtnSizePixelEquivalent / 2;
				break;
			}
			case BOTTOM_LEFT:{
				customCloseButtonX= 0;
				customCloseButtonY= newHeight - closeBtnSizePixelEquivalent;
				break;
			}
			case BOTTOM_RIGHT:{
				customCloseButtonX= newWidth - closeBtnSizePixelEquivalent;
				customCloseButtonY= newHeight - closeBtnSizePixelEquivalent;
				break;
			}
			case BOTTOM_CENTER:{
				customCloseButtonX= newWidth/2 - closeBtnSizePixelEquivalent / 2;
				customCloseButtonY= newHeight - closeBtnSizePixelEquivalent;
				break;
			}

			default:
				customCloseButtonX = newWidth - closeBtnSizePixelEquivalent;
				customCloseButtonY = 0;
				break;
			}

			// Converted to the same coordinates as newX and newY before the screen check.
			customCloseButtonX += newX;
			customCloseButtonY += newY;

			int screenWidth = metrics.widthPixels;
			int screenHeight = metrics.heightPixels;

			// Example, if the button is 100 pixels: BOTTOM_RIGHT on a 300-wide ad at newX 900 puts
			// x at 1100, and 1200 exceeds a 1080 screen, so an error event fires; the resize still
			// proceeds afterwards.
			if ((customCloseButtonX < 0) ||
					(customCloseButtonY < 0) ||
					((customCloseButtonX + closeBtnSizePixelEquivalent) > screenWidth) ||
					((customCloseButtonY + closeBtnSizePixelEquivalent) > screenHeight))
			{
				webView.getWSMraid().fireErrorEvent("Resize operation must contain the close control on device screen.", "resize");
			}
		}

		adManager.pauseAdUpdate();
		
		LayoutParams layoutParams = new LayoutParams(newWidth, newHeight);
		layoutParams.setMargins(newX, newY, Integer.MIN_VALUE, Integer.MIN_VALUE);

		// The model is set to RESIZED here directly, not through a layout listener.
		webView.getWSMraid().fireSizeChangeEvent(newWidth, newHeight);
		webView.getWSMraid().setState(WSMraid.STATES.RESIZED);

		webView.setViewSize(newWidth, newHeight);
		closeButton = createResizeCloseButton(customClosePosition);
		// The button routes through mraid_close, so it takes the same path as a close requested by
		// the page.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mraid_close();
			}
		});
		adSpace.addView(closeButton);
		parentAdViewSwitcher.setLayoutParams(layoutParams);
		// Brought to the front after the ad view's new layout params so it stays above the ad.
		closeButton.bringToFront();
		adSpace.requestLayout();
	}

	/**
	 * Corner positions use RelativeLayout alignment rules against the ad view's id; centred
	 * positions use margins computed from the ad view's current margin and width. Example for
	 * TOP_CENTER: leftMargin 40, width 600, button 100 gives 40 + 300 - 50 = 290.
	 */
	private void updateCloseButtonLayout(Button button, String closePosition){
		RelativeLayout.LayoutParams parentLayoutParams = (RelativeLayout.LayoutParams) parentAdViewSwitcher.getLayoutParams();
		LayoutParams closeBtnLayoutParams = new LayoutParams(
				IOUtils.convertMraidPointToDevicePixel(CLOSE_BUTTON_SIZE, mraidContext),
				IOUtils.convertMraidPointToDevicePixel(CLOSE_BUTTON_SIZE, mraidContext));
		switch (WSMraid.getResizeCustomClosePositionByName(closePosition)) {
			case TOP_LEFT:{
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, parentAdViewSwitcher.getId());
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_TOP, parentAdViewSwitcher.getId());
				break;
			}
			case TOP_CENTER:{
				closeBtnLayoutParams.leftMargin = parentLayoutParams.leftMargin + parentAdViewSwitcher.getWidth() / 2 - closeBtnLayoutParams.width / 2;
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_TOP, parentAdViewSwitcher.getId());
				break;
			}
			case CENTER:{
				closeBtnLayoutParams.leftMargin = parentLayoutParams.leftMargin + parentAdViewSwitcher.getWidth() / 2 - closeBtnLayoutParams.width / 2;
				closeBtnLayoutParams.topMargin = parentLayoutParams.topMargin + parentAdViewSwitcher.getHeight() / 2 - closeBtnLayoutParams.height / 2;
				break;
			}
			case BOTTOM_LEFT:{
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, parentAdViewSwitcher.getId());
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, parentAdViewSwitcher.getId());
				break;
			}
			case BOTTOM_RIGHT:{
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, parentAdViewSwitcher.getId());
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, parentAdViewSwitcher.getId());
				break;
			}
			case BOTTOM_CENTER:{
				closeBtnLayoutParams.leftMargin = parentLayoutParams.leftMargin + parentAdViewSwitcher.getWidth() / 2 - closeBtnLayoutParams.width / 2;
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, parentAdViewSwitcher.getId());
				break;
			}
			default:
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, parentAdViewSwitcher.getId());
				closeBtnLayoutParams.addRule(RelativeLayout.ALIGN_TOP, parentAdViewSwitcher.getId());
				break;
		}
		button.setLayoutParams(closeBtnLayoutParams);
	}

	/**
	 * The button has no text and a transparent background, so it only supplies a touch target over
	 * the chosen spot.
	 */
	private Button createResizeCloseButton(String customClosePosition) {
		Button resizeCloseButton = new Button(mraidContext);
		resizeCloseButton.setText("");
		resizeCloseButton.setBackgroundColor(Color.TRANSPARENT);
		updateCloseButtonLayout(resizeCloseButton, customClosePosition);
		return resizeCloseButton;
	}

	/**
	 * Setting the field to null makes a repeated call do nothing.
	 */
	public void removeResizedViewCloseButton() {
		if (closeButton != null) {
			adSpace.removeView(closeButton);
			closeButton = null;
		}
	}

	/**
	 * The publish helpers forward to mraidActionListener only when one has been set.
	 */
	private void publishMraidContainerExpanded(AnimationDirection expandDirection, int width, int height) {
		if(mraidActionListener != null){
			mraidActionListener.onExpanded(expandDirection, width, height);
		}
	}

	private void publishMraidContainerCollapsed(AnimationDirection collapseDirection, int width, int height) {
		if(mraidActionListener != null){
			mraidActionListener.onCollapsed(collapseDirection, width, height);
		}
	}

	private void publishMraidContainerResized(int width, int height) {
		if(mraidActionListener != null){
			mraidActionListener.onResized(width, height);
		}
	}

	/**
	 * Reports the ad's frame to the page in MRAID points, with values as strings in a JSON object.
	 * Example: ad view at screen y 300 with a 60-pixel status bar gives y 240 pixels before
	 * conversion. With no URL expand and no parent view (after cleanUp) every value is 0.
	 */
	@Override
	@JavascriptInterface
	public String mraid_getCurrentPosition(){
		final int xIndex = 0;
		final int yIndex = 1;
		int[] resLoc = { 0, 0 };
		int w = 0;
		int h = 0;

		// When the Ad is expanded as a separate modal dialog with an explicit URL.
		if (webView.getMraidExpandState() == WSMraid.EXPAND_STATES.WITH_URL) {
			// Reached only when a URL expand has set modalView.
			modalView.getMraidModalWebViewLocation(resLoc);
			// remove the statusbar space from the Y axis
			resLoc[yIndex] = resLoc[yIndex] - deviceInfo.getStatusBarHeight();
			w = modalView.getMraidModalWebViewWidth();
			h = modalView.getMraidModalWebViewHeight();
		} else if (parentAdViewSwitcher != null) {
            /* When the Ad is
            a. In its default location
            b. Expanded into a part of the existing HTML document/inline content without an explicit URL. */
			parentAdViewSwitcher.getLocationOnScreen(resLoc);
			// remove the statusbar space from the Y axis
			resLoc[yIndex] = resLoc[yIndex] - deviceInfo.getStatusBarHeight();
			w = parentAdViewSwitcher.getWidth();
			h = parentAdViewSwitcher.getHeight();
		}

		JSONObject jo = new JSONObject();
		try {
			// A failure while filling the JSON is swallowed, so the page may get a partial object.
			jo.put(WSMraid.getCurrentPositionName(WSMraid.CURRENT_POSITION.X), String.valueOf(IOUtils.convertDevicePixelToMraidPoint(resLoc[xIndex], mraidContext)));
			jo.put(WSMraid.getCurrentPositionName(WSMraid.CURRENT_POSITION.Y), String.valueOf(IOUtils.convertDevicePixelToMraidPoint(resLoc[yIndex], mraidContext)));
			jo.put(WSMraid.getCurrentPositionName(WSMraid.CURRENT_POSITION.WIDTH), String.valueOf(IOUtils.convertDevicePixelToMraidPoint(w, mraidContext)));
			jo.put(WSMraid.getCurrentPositionName(WSMraid.CURRENT_POSITION.HEIGHT), String.valueOf(IOUtils.convertDevicePixelToMraidPoint(h, mraidContext)));
		} catch (Exception e) {
		}

		return jo.toString();

	}

	/**
	 * Built once; the popup's dismiss listener runs doPopupMraidResizedStateCloseTask to bring the
	 * ad back into adSpace.
	 */
	private void initMraidResizedPopupWebView(){
		WSMraidResizePopupWindow.PopupBuilder popupBuilder = new WSMraidResizePopupWindow.PopupBuilder(mraidContext, adSpace, parentAdViewSwitcher, webView, adManager);
		popupBuilder.setDeviceInfo(deviceInfo).setonDismissListener(new WSMraidResizePopupWindow.OnDismissListener() {
			@Override        
			public void onDismiss() {
				doPopupMraidResizedStateCloseTask();
			}
		});
		wsMraidResizePopupWindow = popupBuilder.build();
	}

	private void mraidResizedAdInPopup(int resizeWidth, int resizeHeight, int xOffset, int yOffset, String customClosePosition, boolean allowOffScreen){
		wsMraidResizePopupWindow.resizedAdInPopup(resizeWidth, resizeHeight, xOffset, yOffset, customClosePosition, allowOffScreen);
	}

	/**
	 * Undoes a popup resize: detaches the ad view from the popup, re-adds it to adSpace with
	 * full-width layout and no margins or padding, applies the default size, then reports DEFAULT
	 * and resumes updates.
	 */
	private void doPopupMraidResizedStateCloseTask(){
		ViewGroup parentView = ((ViewGroup)parentAdViewSwitcher.getParent());
		if(parentView != null){
			// A view that still has a parent cannot be added elsewhere; addView would throw
			// IllegalStateException.
			parentView.removeView(parentAdViewSwitcher);
		}
		adSpace.addView(parentAdViewSwitcher);

		if (Build.VERSION.SDK_INT > 7){
			parentAdViewSwitcher.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		}else{
			parentAdViewSwitcher.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		}
		((RelativeLayout.LayoutParams) parentAdViewSwitcher.getLayoutParams()).setMargins(0, 0, 0, 0);
		webView.setPadding(0, 0, 0, 0);

		webView.getWSMraid().fireSizeChangeEvent(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
		webView.setViewSize(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
		adSpace.requestLayout();
		adSpace.setVisibility(View.VISIBLE);
		
		if(mraidActionListener != null){
			mraidActionListener.onResized(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
		}
		webView.notifyMraidStateChange(WSMraid.STATES.DEFAULT);
		adManager.resumeAdUpdate();
	}

	/**
	 * Closes the popup and dialog only if they are showing, then drops the ad view reference;
	 * after this, mraid_getCurrentPosition reports zeros unless a URL expand is active.
	 */
	public void cleanUp(){
		if(wsMraidResizePopupWindow.isShowing()){
			wsMraidResizePopupWindow.cleanUp();
		}
		if(modalView != null && modalView.isShowing()){
			modalView.cleanUp();
		}
		parentAdViewSwitcher = null;
	}

	/**
	 * Works synchronously on the caller's thread: closes any resize popup and an inline expand,
	 * but leaves a URL expand dialog open.
	 */
	public void resetMraidAd() {
		closeMraidResizePopupAd();
		WSMraid.EXPAND_STATES state = webView.getMraidExpandState();
		if (state == WSMraid.EXPAND_STATES.WITHOUT_URL) {
			parentViewSwitcherState.setState(ParentViewSwitcherState.State.RETURN_TO_ADSPACE);
			closeMraidModalView();
			parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);
		}
	}

	/**
	 * Does nothing when the popup is not showing.
	 */
	private void closeMraidResizePopupAd() {
		if(wsMraidResizePopupWindow.isShowing()){
			parentViewSwitcherState.setState(ParentViewSwitcherState.State.RETURN_TO_ADSPACE);
			wsMraidResizePopupWindow.dismiss();
			parentViewSwitcherState.setState(ParentViewSwitcherState.State.NORMAL);
		}
	}

	/**
	 * Resizes the web view and restores the ad view into adSpace before dismissing the dialog, so
	 * the dialog closes after its content has moved out; null or hidden dialogs are skipped.
	 */
	private void closeMraidModalView() {
		if(modalView != null && modalView.isShowing()) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight());
			webView.setViewSize(lp.width, lp.height);
			new ViewReplacer().restore(parentAdViewSwitcher, adSpace, mraidContext, lp);
			modalView.dismiss();
		}
	}

	/**
	 * Expand may proceed when no orientation is forced, when the activity handles orientation
	 * changes itself, or when the screen already has the forced orientation.
	 */
	private boolean isMraidExpandPossible() {
		WSMraid.FORCE_ORIENTATION_PROPERTIES currentOrientation;
		currentOrientation = webView.getWSMraid().convertAndroidOrientationValueIntoMraidOrientation(getScreenOrientation());
		
		WSMraidOrientationProperties orientationProperties = webView.getWSMraid().getOrientationProperties();
		return orientationProperties.forceOrientation == WSMraid.FORCE_ORIENTATION_PROPERTIES.NONE || WSActivityInfo.isActivityHandleOrientationConfigChanges(mraidContext) || orientationProperties.forceOrientation == currentOrientation;
	}

	public void setParentViewSwitcherState(ParentViewSwitcherState parentViewSwitcherState) {
		this.parentViewSwitcherState = parentViewSwitcherState;
		// The popup gets the same state object so both sides see the same transitions.
		wsMraidResizePopupWindow.setParentViewSwitcherState(parentViewSwitcherState);
	}
}
