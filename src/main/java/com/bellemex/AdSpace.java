package com.bellemex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.AdSpaceControllerFactory;
import com.bellemex.adspace.handlers.AdQueueHandler;
import com.bellemex.adspace.models.AdEndAction;
import com.bellemex.adspace.models.AdState;
import com.bellemex.interfaces.AdAnimationEventListener;
import com.bellemex.interfaces.AdErrorEventListener;
import com.bellemex.interfaces.AdEventListener;
import com.bellemex.interfaces.AdMediaEventListener;
import com.bellemex.internal.interfaces.AdSoundsEventListener;
import com.bellemex.internal.views.avrpc.AvPlayerStateHandler;
import com.bellemex.internal.views.avrpc.RPCAudioController;

import java.util.Map;

/**
 * The core class of the SDK. This View handles all ad-related API calls, depending on the setup. AutoStart 
 * enabled or disabled view handling and further available methods and properties are controlled from this class.
 */
public final class AdSpace extends RelativeLayout{
	
	/**
	 * Every public method delegates here. The field is kept when the view is detached from its
	 * window, as the view may be attached again.
	 */
	private AdSpaceController adSpaceController;

	/**
	 * Constructor for creating an AdSpace from code without a SID.
	 * @param context The context the View is running in, through which it can access the current theme, resources, etc.
	 */
	public AdSpace(Context context) {
		// The no-SID form passes an empty SID with autoStart and autoUpdate both false, so nothing
		// is requested until a SID is set and runAd is called.
		this(context, "", false, false);
	}
	
	/**
	 * Constructor for creating an AdSpace from code.
	 * @param context The context the View is running in, through which it can access the current theme, resources, etc.
	 * @param sid The Site Id
	 */
	public AdSpace(Context context, String sid) {
		// Passing a SID turns on both autoStart and autoUpdate. Use the three- or four-argument
		// form to turn them off.
		this(context, sid, true, true);
	}
	
	/**
	 * Constructor for creating an AdSpace from code.
	 * @param context The context the View is running in, through which it can access the current theme, resources, etc.
	 * @param sid The Site Id
	 * @param autoStart If true, a request is made and the ad will be shown, as soon as the AdSpace-view is constructed.
	 */
	public AdSpace(Context context, String sid, boolean autoStart) {
		this(context, sid, autoStart, true);
	}
	
	/**
	 * Constructor for creating an AdSpace from code.
	 * @param context The context the View is running in, through which it can access the current theme, resources, etc.
	 * @param sid The Site Id
	 * @param autoStart If true, a request is made and the ad will be shown, as soon as the AdSpace-view is constructed.
	 * @param autoUpdate ads will update automatically.
	 */
	public AdSpace(Context context, String sid, boolean autoStart, boolean autoUpdate) {
		// Every public code constructor ends here with baseLayout true, so the private constructor
		// is the only place it can differ.
		this(context,sid,autoStart,autoUpdate,true);	
	}
	
	/**
	 * Constructor for creating an AdSpace from code.
	 * @param context The context the View is running in, through which it can access the current theme, resources, etc.
	 * @param sid The Site Id
	 * @param autoStart If true, a request is made and the ad will be shown, as soon as the AdSpace-view is constructed.
	 * @param autoUpdate ads will update automatically.
	 * @param baseLayout AdSpaceUIController based layout of AdSpaceView.
	 */
	private AdSpace(Context context, String sid, boolean autoStart, boolean autoUpdate , boolean baseLayout){
		super(context);
		// Passing null attrs selects the code path in initializeAdSpace, which uses the SID and
		// flags given here.
		initializeAdSpace(null, sid, autoStart, autoUpdate, baseLayout);
	}
	
	/**
	 * Constructor that is called when inflating an AdSpace from a layout file.
	 * @param context The context the View is running in, through which it can access the current theme, resources, etc.
	 * @param attrs The attributes of the XML tag that is inflating the view.
	 */
	public AdSpace(Context context, AttributeSet attrs) {
		this(context, attrs, 0);	
	}
	
	/**
	 * Constructor that is called when inflating an AdSpace from a layout file.
	 * @param context The context the View is running in, through which it can access the current theme, resources, etc.
	 * @param attrs The attributes of the XML tag that is inflating the view.
	 * @param defaultTheme An attribute on the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
	 */
	public AdSpace(Context context, AttributeSet attrs, int defaultTheme) {
		super(context, attrs, defaultTheme);
		
		// The XML path passes placeholder values. initializeAdSpace ignores them because attrs is
		// non-null, and the factory reads the settings from the attributes. If attrs is null, it
		// falls back to code setup with a null SID and both flags false.
		initializeAdSpace(attrs, null, false , false, true);
	}
	
	/**
	 * This is the only place adSpaceController is assigned. The non-null attrs decide the path,
	 * not the sid.
	 */
	private void initializeAdSpace(AttributeSet attrs, String sid, boolean autoStart, boolean autoUpdate, boolean baseLayout){
		if(attrs != null){
			adSpaceController = new AdSpaceControllerFactory().initFromXml(this, attrs);	
		}else{
			adSpaceController = new AdSpaceControllerFactory().initFromCode(this, sid, autoStart, autoUpdate, baseLayout);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The super call runs first so the View's own state is updated before the controller
		// reacts to the new size.
		adSpaceController.onSizeChanged(w,h,oldw,oldh);
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		adSpaceController.onWindowVisibilityChanged(visibility);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The controller is kept, so the view can be attached again and its public methods called.
		adSpaceController.onDetachedFromWindow();
	}
	
	/**
	 * This function sets an AdEventListener, which will notify the object of certain events.
	 * @param adEventListener The listener to pass AdEvents to.
	 */
	public void setAdEventListener(AdEventListener adEventListener) {
		adSpaceController.setAdEventListener(adEventListener);
	}
	
	/**
	 * This function sets an AdAnimationEventListener, which will notify the object of Animation events of Ad.
	 * @param adEventListener The listener to pass AdEvents to.
	 */
	public void setAdAnimationEventListener(AdAnimationEventListener adEventListener) {
		adSpaceController.setAdAnimationEventListener(adEventListener);
	}
	
	/**
	 * This function sets an AdErrorEventListener, which will notify the object of Errors raised by an AdSpace.
	 * @param adErrorEventListener The interface to pass ad-related errors to.
	 */
	public void setAdErrorEventListener(AdErrorEventListener adErrorEventListener) {
		adSpaceController.setAdErrorEventListener(adErrorEventListener);
	}
	
	/**
	 * This function sets an AdMediaEventListener, which will notify the object of Media events such as Media_Starting, Media_Stopped, Media_Completed.
	 * @param adMediaEventListener The interface to pass ad media events to.
	 */
	public void setAdMediaEventListener(AdMediaEventListener adMediaEventListener) {
		adSpaceController.setAdMediaEventListener(adMediaEventListener);
	}
	
	/**
	* This function is used to load an ad. If autoStart is false,
	* this function needs to be called once the SID is set and you're
	* ready to actually load the ad.
	* 
	*/
	public void runAd(){
		adSpaceController.runAd();
	}
	
	/**
	* This function is used to Prefetch an ad. 
	* After prefetching ad we can run it by calling runAd().
	* 
	*/
	public void prefetchAd(){
		adSpaceController.prefetchAd();
	}
	
	/**
	* This function is used to close currently displayed ad.
	* 
	*/
	public void closeAd(){
		adSpaceController.closeAd();
	}
	
	/**
	 * This function pauses all playing audios, videos
	 * and stops the ad update.
	 */
	public void pause(){
		adSpaceController.pause();		
	}
	
	
	/**
	 * This function resumes all playing audios, videos
	 * and updating of ads.
	 */
	public void resume(){
		adSpaceController.resume();
	}
	
	/**
	 * This function should be called from onResume function of Activity.
	 */
	public void onAdsoundsActivityResumed(){
		adSpaceController.onAdsoundsActivityResumed();
	}
	
	/**
	 * This function should be called from onPause function of Activity.
	 */
	public void onAdsoundsActivityPaused(){
		adSpaceController.onAdsoundsActivityPaused();
	}
	
	/**
	 *  This function is used internally by SDK.
	 */
	public AvPlayerStateHandler getAvListenerInstance(RPCAudioController rpcAudioController, int videoObjectIndex){
		// The returned handler comes from the controller and is tied to the given audio controller
		// and video index.
		return adSpaceController.getAvListenerInstance(rpcAudioController, videoObjectIndex);
	}
	
	
	/**
	 * Call if you want to know is AdSpace is paused or not.
	 * @return Returns true, if the automatic AdSpace Update is paused.
	 */
	public boolean isPaused(){
		return adSpaceController.isPaused();
	}
	
	
	/**
	 * This function will retrieve the next ad.
	 * @return The next AdInfo-object or null, if no ad is available. 
	 */
	public AdInfo getNextAdInfo(){
		return adSpaceController.getNextAdInfo();
	}
	
	/**
	 * Returns an AdInfo-object for the currently displayed ad.
	 * @return the AdInfo-object for the displayed ad.
	 */
	public AdInfo getCurrentAdInfo(){
		// This reads the model directly rather than through a controller method, unlike
		// getNextAdInfo.
		return adSpaceController.model().getCurrentAdInfo();
	}
	
	/**
	 * This function allows to add Extra Parameters to AdSpace.
	 * @param key is used to store value
	 * @param value is used to set value for given key
	 * @return true if the value was saved successfully, false if an error has occurred.
	 */
	public boolean setExtraParameter(String key, String value)	{
		return adSpaceController.setExtraParameter(key, value);
	}
	
	/**
	 * This function allows to get Extra Parameters associated with AdSpace.
	 * @return Map of extra parameters.
	 */
	public Map<String,String> getExtraParameters()	{
		return adSpaceController.getExtraParameters();
	}
	
	/**
	 * Set this to true for an autostart on view-creation.
	 * 
	 */
	public void setAutoStart(boolean autoStart) {
		
		adSpaceController.setAutoStart(autoStart);
	}
	
	/**
	 * Set this to false for a one time ad run on view-creation.
	 * 
	 */
	public void setAutoUpdate(boolean autoUpdate) {
		adSpaceController.setAutoUpdate(autoUpdate);
	}
	
	/**
	 * Returns the SID (Site ID) used by this AdSpace.
	 * @return the SID
	 */
	public String getSID(){
		return adSpaceController.getSid();
	}
	
	/**
	 * Sets the SID (Site ID) for the AdSpace.
	 */
	public void setSID(String SID) {
		adSpaceController.setSID(SID);	
	}
	
	/**
	 * Gets the regulatedMode property of AdSpace
	 * @return the regulatedMode property of AdSpace
	 */
	
	public boolean getRegulatedMode(){
		return adSpaceController.getRegulatedMode();
	}
	
	/**
	 * Sets the regulatedMode property of AdSpace.
	 * @param regulatedMode New mode
	 */
	public void setRegulatedMode(boolean regulatedMode){
		adSpaceController.setRegulatedMode(regulatedMode);
	}
	
	/**
	 * Returns if the coordinate detection is enabled.
	 * @return True if the geo-location is enabled, false otherwise
	 */
	public boolean isGPSEnabled() {
		return adSpaceController.isGPSEnabled();
	}
	
	public void setGPSEnabled(boolean isGPSEnabled) {
		adSpaceController.setGPSEnabled(isGPSEnabled);
	}
	
	/**
	 * This function returns an AdQueueHandler object for handling
	 * a queue of AdInfo objects.
	 * @return AdQueueHandler object.
	 */
	public AdQueueHandler getQueueHandler()	{
		return adSpaceController.getQueueHandler();
	}
	
	public boolean getAnimationEnabled(){
		return adSpaceController.getAnimationEnabled();
	}
	
	/**
	 * Set this to true if you want to enable Animation in Ads
	 * 
	 */
	public void setAnimationEnabled(boolean animationEnabled) {
		adSpaceController.setAnimationEnabled(animationEnabled);
	}
	
	/**
	 * This function returns the ad-state of current ad.
	 */
	public AdState getProvidedAdState() {
		return adSpaceController.getProvidedAdState();
	}

	/**
	 * This function clears focus from adSpace.
	 */
	public void clearAdSpaceFocus() {
		adSpaceController.clearAdSpaceFocus();
	}
	
	/**
	 * This function is used internally by SDK.
	 */
	public AdEndAction retrieveAdEndAction() {
		return adSpaceController.retrieveAdEndAction();
	}
	
	/**
	 * This function is used internally by SDK.
	 */
	public void setAdEndAction(AdEndAction adEndAction) {
		adSpaceController.setAdEndAction(adEndAction);
	}
	
	/**
	 * Sets the AdSoundsEventListener of the AdSpace.
	 * @param listener The listener to be notified
	 */
	public void setAdSoundsEvenetListener(AdSoundsEventListener listener) {
		adSpaceController.setAdSoundsEvenetListener(listener);
	}
	
	/**
	 * This drops the only reference to the controller held by this view. There is no path that
	 * creates it again.
	 */
	private void cleanUp(){
		adSpaceController = null;
	}
}
