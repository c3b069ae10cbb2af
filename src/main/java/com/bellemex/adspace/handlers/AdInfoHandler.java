/*
 * Prepares the current ad for display. It sizes the ad frame from the AdSpace's layout params and
 * parent, works out the ad dimensions from that frame, and builds the ad HTML. The HTML goes
 * through a fixed chain of steps: formatting, expand markers, the mraid script, decoding, the
 * close marker, geo-location and then media. Each marker is an SDK comment placeholder replaced by
 * a call on the ad JavaScript interface. During the media step the first auto-play object found is
 * stored on the model, which handle clears at its start.
 */
package com.bellemex.adspace.handlers;

import android.location.Location;
import android.view.View;
import android.widget.RelativeLayout;

import com.bellemex.AdInfo;
import com.bellemex.AdSpace;
import com.bellemex.adspace.AdSpaceController;
import com.bellemex.internal.entity.AudioObject;
import com.bellemex.internal.entity.VideoObject;
import com.bellemex.internal.managers.AdDimensionManager;
import com.bellemex.internal.util.HtmlUtils;
import com.bellemex.internal.util.StringUtils;

public class AdInfoHandler {

	private AdSpaceController adSpaceController;
	
	public AdInfoHandler(AdSpaceController adSpaceController) {
		this.adSpaceController = adSpaceController;
	}
	
	public void handle() {
		// Cleared first so that auto-play media from the previous ad does not carry over; the
		// media replace steps set it again.
		adSpaceController.model().setAutoPlayMedia(null);
		AdInfo currentAdInfo = adSpaceController.model().getCurrentAdInfo();
		AdSpace adSpace = adSpaceController.getAdSpace();

		if (currentAdInfo != null) {
			// Set Content to WebView
			RelativeLayout.LayoutParams contentProperties = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			if (adSpace.getLayoutParams() != null && adSpace.getParent() != null) {
				// MATCH_PARENT takes the parent's current width, WRAP_CONTENT gives 0, and a fixed
				// size is used as is; for example, width 320 gives 320. The height is derived the
				// same way.
				int frameWidth = adSpace.getLayoutParams().width == RelativeLayout.LayoutParams.MATCH_PARENT ? 
						((View) adSpace.getParent()).getWidth() : (adSpace.getLayoutParams().width == RelativeLayout.LayoutParams.WRAP_CONTENT ? 0 : adSpace.getLayoutParams().width);
				int frameHeight = adSpace.getLayoutParams().height == RelativeLayout.LayoutParams.MATCH_PARENT ? ((View) adSpace.getParent()).getHeight() : (adSpace.getLayoutParams().height == RelativeLayout.LayoutParams.WRAP_CONTENT ? 0 : adSpace.getLayoutParams().height);
				adSpaceController.model().getFrame().setSize(frameWidth, frameHeight);
			} else {
				// With no layout params or no parent, the AdSpace gets MATCH_PARENT by
				// WRAP_CONTENT and the frame keeps the size it had.
				adSpace.setLayoutParams(contentProperties);
			}

			AdDimensionManager adDimensionManager = new AdDimensionManager(adSpaceController.model().getDeviceInfo(), adSpaceController.model().getFrame());
			// The dimension depends on the frame size set just above, so the frame must be sized
			// first.
			adSpaceController.model().setAdDimension(adDimensionManager.getAdDimension(currentAdInfo));			
			adSpaceController.model().setAdHtml(replaceAndDecodeAdHtml(currentAdInfo));
		}
	}
	
	private String replaceAndDecodeAdHtml(AdInfo currentAdInfo) {
		String adHtmlContent = HtmlUtils.formatHtml(currentAdInfo.getCode());
		adHtmlContent = changeExpandableAdHtml(currentAdInfo, adHtmlContent);
		adHtmlContent = replaceMraidJs(adHtmlContent);
		// Decode Binary String Representation
		adHtmlContent = HtmlUtils.decodeString(adHtmlContent);
		adHtmlContent = adHtmlContent.replace("/*SDK Close*/", "ad.closeJS();");
		return replaceMediaContentInAdHtml(currentAdInfo, replaceGeoLocationInAdHtml(adHtmlContent));
	}
	
	private String replaceMediaContentInAdHtml(final AdInfo currentAdInfo, final String adHtmlContent) {
		String adHtmlContentMediaReplaced = adHtmlContent;
		if (currentAdInfo.hasMediaContent()) {
			// Audio is replaced before video, so an auto-play audio object wins over an auto-play
			// video as the ad's auto-play media.
			adHtmlContentMediaReplaced = replaceVideoContent(currentAdInfo, replaceAudioContent(currentAdInfo, adHtmlContentMediaReplaced));
		}
		return adHtmlContentMediaReplaced;
	}
	
	/**
	 * Replace video play event in html with native java script interface method. 
	 */
	private String replaceVideoContent(final AdInfo currentAdInfo, final String html) {
		String adHtmlContent = html;
		if (currentAdInfo.hasVideo()) {
			for (VideoObject videoObject : currentAdInfo.getContentObject().getVideos()) {
				// replace local cache url 
				String videoObjectSrc = videoObject.getSrc();
				// Cached ads point the player at the hashed form of the source URL.
				if (currentAdInfo.isCached()) {
					 videoObjectSrc = StringUtils.getHashedUrl(videoObject.getSrc());
				}
				
				adHtmlContent = adHtmlContent.replace(
						"/*SDK Video play " + videoObject.getName() + "*/",
						"ad.playVideoJS('" + videoObjectSrc + "','" + videoObject.getName()
								+ "','" + videoObject.isClosable() + "','" + videoObject.isFullScreen()
								+ "','" + videoObject.getWidth() + "','" + videoObject.getHeight() + "');");
				// Only the first auto-play object found is kept, because the check skips it once
				// the model already has one.
				if (videoObject.isAutoPlay() && !adSpaceController.model().hasAutoPlayMedia()) {
					adSpaceController.model().setAutoPlayMedia(videoObject);
				}
			}
		}
		
		return adHtmlContent;
	}
	
	/**
	 * Replace audio events (play and pause) in html with native java script interface method.
	 */
	private String replaceAudioContent(final AdInfo currentAdInfo, final String html) {
		String adHtmlContent = html;
		if (currentAdInfo.hasAudio()) {
			for (AudioObject audioObject : currentAdInfo.getContentObject().getAudios()) {
				// replace local cache url 
				String audioObjectSrc = audioObject.getSrc();
				if (currentAdInfo.isCached()) {
					audioObjectSrc = StringUtils.getHashedUrl(audioObject.getSrc());
				}
				
				// Each audio object has its play marker and its pause marker replaced; pause
				// passes only the source.
				adHtmlContent = adHtmlContent.replace(
						"/*SDK Audio play " + audioObject.getName() + "*/",
						"ad.playAudioJS('" + audioObjectSrc + "','" + audioObject.getName()
								+ "');").replace(
						"/*SDK Audio pause " + audioObject.getName() + "*/",
						"ad.pauseAudioJS('" + audioObjectSrc + "');");
				if (audioObject.isAutoPlay() && !adSpaceController.model().hasAutoPlayMedia()) {
					adSpaceController.model().setAutoPlayMedia(audioObject);
				}
			}
		}
		
		return adHtmlContent;
	}
	
	private String replaceGeoLocationInAdHtml(final String html) {
		String adHtmlContent = html;
		// The location is requested only when the latitude marker is present and GPS is on. The
		// values are whatever the model holds right after the request; with no location both
		// become empty strings.
		if (adHtmlContent.contains("/*SDK Latitude*/") && adSpaceController.isGPSEnabled()) {
			adSpaceController.getLocationManager().requestLocationUpdate();
			Location location = adSpaceController.model().getUserCurrentLocation();
			String latitude = (location != null) ? String.valueOf(location
					.getLatitude()) : "";
			String longitude = (location != null) ? String.valueOf(location
					.getLongitude()) : "";
			adHtmlContent = adHtmlContent.replace("/*SDK Latitude*/", latitude)
					.replace("/*SDK Longitude*/", longitude);
		}
		
		return adHtmlContent;
	}

	private String replaceMraidJs(final String html) {
		String adHtmlContent = html;
		// An ad that refers to mraid.js starts the MRAID controller, and its mraid.js script tag,
		// matched case-insensitively, is replaced with a fixed absolute script source.
		if (adHtmlContent.contains("mraid.js")) {
			adSpaceController.initializeMraidAdController();
			adHtmlContent = adHtmlContent.replaceAll("(?i)<(/?script src=\"mraid.js\"[^>]*)(></script>|/>$)", "<script src=\"https://engine.adserver.example/map/engine/dscript/mraid/2.0/nva/android/2.0.0/mraid.js\"></script>");
		}
		
		return adHtmlContent;
	}
	
	private String changeExpandableAdHtml(final AdInfo currentAdInfo, final String html) {
		String adHtmlContent = html;
		// The expand and collapse markers are replaced only for EXPANDABLE ads; other ad types
		// keep them as plain comments.
		if (currentAdInfo.getType() == AdInfo.AdType.EXPANDABLE)
		{
			adHtmlContent = adHtmlContent.replace(
					"/*SDK Expand*/",
					"ad.expandJS();").replace(
					"/*SDK COLLAPSE*/",
					"ad.collapseJS();");
		}
		return adHtmlContent;
	}
}
