/*
 * Closes the ad space once. It marks the space closed, publishes closing for non-splash ads, and
 * stops the media player. It then stops page loading in the current and next web views and tears
 * down the media controllers. Next it either plays the model's out animation or hides the space at
 * once. The animation's listener publishes dismissing and animating-out events when it starts, and
 * animated-out and dismissed events when it ends, then hides the space. Any exception during
 * closing is swallowed.
 */
package com.bellemex.adspace.runnables;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.models.AdSpaceFrame;
import com.bellemex.internal.entity.AdAnimationObject;
import com.bellemex.internal.entity.AdDimensionObject;
import com.bellemex.internal.interfaces.WSAnimationListener;
import com.bellemex.internal.views.AdWebView;
import com.bellemex.internal.views.avrpc.AvInstanceHandler;

public class CloseAdRunnable implements Runnable
{
	private AdSpaceController adSpaceController;

	public CloseAdRunnable(AdSpaceController adSpaceController)
	{
		this.adSpaceController = adSpaceController;
	}

	@Override
	public void run()
	{
		boolean isAdSpaceClosed = adSpaceController.isAdSpaceClosed();

		// A run after the space is already closed returns here, so a repeated close publishes
		// nothing.
		if (isAdSpaceClosed)
		{
			return;
		}

		try
		{
			// The flag is set first, so an exception later in the block still leaves the space
			// marked closed.
			adSpaceController.setAdSpaceClosed(true);

			// Splash ads do not publish the closing event
			if (adSpaceController.isSplashAd() == false)
			{
				adSpaceController.publishAdClosing();;
			}

			//cancel media player you have prepare
			adSpaceController.terminateMediaPlayer();

			AdWebView currentAdWebView = adSpaceController.getCurrentAdWebView();
			AdWebView nextAdWebView    = adSpaceController.getNextAdWebView();

			AvInstanceHandler avInstanceHandler = adSpaceController.getAvInstanceHandler();

			if (currentAdWebView.getWSWebView() != null)
			{
				currentAdWebView.getWSWebView().stopLoading();
			}
			if (nextAdWebView.getWSWebView() != null)
			{
				nextAdWebView.getWSWebView().stopLoading();
			}

			// Perform Media Controllers cleanup
			if (avInstanceHandler != null)
			{
				avInstanceHandler.destroyAllControllers();
				avInstanceHandler.clearAllControllers();
			}

			AdAnimationObject adAnimation = adSpaceController.model().getAdAnimation();

			// The out animation is used only when animation is enabled, an out animation is
			// configured, the current web view exists and no modal child view is showing;
			// otherwise the space is hidden immediately.
			if (adSpaceController.isAdAnimationEnabled() && (adAnimation != null) && (adAnimation.getOutAnimation() != null)
					&& (currentAdWebView.getWSWebView() != null) && !currentAdWebView.getWSWebView().isModalChildViewShowing())
			{
				AnimationSet outAnimationSet = adAnimation.getOutAnimation();

				outAnimationSet.setAnimationListener(new AnimationListener());
				adSpaceController.startAnimation(outAnimationSet);
			}
			else
			{
				adSpaceController.hideAdSpaceWhileClosing();
			}

		} catch (Exception e) {}
	}

	class AnimationListener extends WSAnimationListener
	{
		/**
		 * The frame is read when the listener is constructed, so both callbacks report the frame
		 * position from that moment.
		 */
		AdSpaceFrame frame = adSpaceController.model().getFrame();

		private AnimationListener()
		{
		}

		@Override
		public void onAnimationStart(Animation animation)
		{
			AdDimensionObject adDimension = adSpaceController.model().getAdDimension();
			adSpaceController.publishAdDismissing();
			adSpaceController.publishAnimatingOut(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
		}

		@Override
		public void onAnimationEnd(Animation animation)
		{
			AdDimensionObject adDimension = adSpaceController.model().getAdDimension();
			adSpaceController.publishAnimatedOut(adDimension.getDefaultAdWidth(), adDimension.getDefaultAdHeight(),  frame.getLeft(), frame.getTop());
			adSpaceController.publishAdDismissed();
			adSpaceController.hideAdSpaceWhileClosing();
		}
	}
}
