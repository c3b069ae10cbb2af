/*
 * Static factory for the Android view animations that ads use: fades, slides, zooms, a 3D
 * rotation, and expand and collapse translations. Each call returns a new instance, so callers can
 * attach listeners or add it to a set without affecting other callers. Most translations use
 * RELATIVE_TO_SELF, where 1.0 means the view's own width or height. The delta-based ones mix in
 * ABSOLUTE pixel values. Many of them set fillAfter, so the view stays at its end position once
 * the animation finishes.
 */
package com.bellemex.internal.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AdAnimationsHolder
{
	private static final long DEFAULT_START_OFFSET   = 250l;

	private static final long ANIMATION_DURATION_300  = 300l;
	private static final long ANIMATION_DURATION_500  = 500l;
	private static final long ANIMATION_DURATION_1000 = 1000l;
	private static final long ANIMATION_DURATION_1250 = 1250l;
	private static final long ANIMATION_DURATION_5000 = 5000l;

	/**
	 * The constructor is private, so only the static factories are used.
	 */
	private AdAnimationsHolder()
	{
	}

	public static Animation none()
	{
		// Alpha goes from 1 to 1 over 0 ms, so the view looks unchanged; AdAnimationController
		// uses this as its fallback for unknown names.
		Animation animation = new AlphaAnimation(1.0f, 1.0f);
		animation.setDuration(0);
		return animation;
	}

	public static Animation fadeIn()
	{
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		// 300 ms; fadeOut uses the same duration, so entry and exit take equal time.
		animation.setDuration(ANIMATION_DURATION_300);
		return animation;
	}

	public static Animation fadeOut()
	{
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(ANIMATION_DURATION_300);
		return animation;
	}

	public static Animation rotateIn(Rotate3dAnimation.ReferenceAxis referenceAxis)
	{
		AnimationSet animationSet = new AnimationSet(true);

		//3D Rotation Animation
		Animation anim = null;
        // The rotation runs for 800 ms after a 200 ms start offset, so it ends at 1000 ms, the
        // same moment as the 1000 ms slide added below.
        anim = new com.bellemex.internal.animation.Rotate3dAnimation(0, -360, 320, 50, 0, true, referenceAxis);
        anim.setDuration(800l);
        anim.setStartOffset(200l);
        anim.setRepeatCount(0);
        animationSet.addAnimation(anim);

		//Slide
        anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		// The slide starts one view width to the left (-1 relative to self) and ends in place.
		anim.setDuration(1000l);
		animationSet.addAnimation(anim);

		return animationSet;
	}

	public static Animation rotateOut()
	{
		// Moves the view up by one view height over 5 seconds; rotateDown does the same move
		// downward.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		animation.setDuration(ANIMATION_DURATION_5000);
		return animation;
	}

	public static Animation rotateDown()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(ANIMATION_DURATION_5000);
		return animation;
	}

	public static Animation slideDownToBottom()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(ANIMATION_DURATION_1000);
		// fillAfter keeps the view one height lower when the second ends, instead of letting it
		// snap back.
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation slideDownFromTop()
	{

		// Starts one height above the view's position and moves into place; slideUpFromBottom
		// starts one height below instead.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(ANIMATION_DURATION_1000);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation slideUpFromBottom()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(ANIMATION_DURATION_1000);
		animation.setFillAfter(true);
		return animation;
	}
	
	public static Animation slideUpToTop()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		animation.setDuration(ANIMATION_DURATION_1000);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation leftIn()
	{
		AnimationSet animationSet = new AnimationSet(true);
		// The same entry slide as in rotateIn, without the rotation, wrapped in a set with one
		// child.
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setDuration(1000l);
		animationSet.addAnimation(anim);
		return animationSet;
	}

	public static Animation leftOut()
	{
		AnimationSet animationSet = new AnimationSet(true);
		// Exits one width to the left; rightOut exits one width to the right.
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setDuration(1000l);
		animationSet.addAnimation(anim);
		return animationSet;
	}

	public static Animation rightIn()
	{
		AnimationSet animationSet = new AnimationSet(true);
		// Starts one width to the right and ends in place, over 1 second.
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setDuration(1000l);
		animationSet.addAnimation(anim);
		return animationSet;
	}

	public static Animation rightOut()
	{
		AnimationSet animationSet = new AnimationSet(true);
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setDuration(1000l);
		animationSet.addAnimation(anim);
		return animationSet;
	}

	public static Animation expandUp()
	{
		// The expand animations slide in over 1250 ms, from one height below (expandUp) or from
		// one height above (expandDown).
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(ANIMATION_DURATION_1250);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation expandDown()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(ANIMATION_DURATION_1250);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation collapseDown()
	{
		// Every delta is zero and no duration is set, so the view stays in place; fillAfter holds
		// that position.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation collapseUp()
	{
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation zoomIn()
	{
		// Scales from 0 to full size about the view's centre (pivot 0.5, 0.5 relative to self)
		// over 1 second; zoomOut reverses this.
		Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(ANIMATION_DURATION_1000);
		return animation;
	}

	public static Animation zoomOut()
	{
		Animation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(ANIMATION_DURATION_1000);
		return animation;
	}

	public static Animation bottomToUp(int deltaY)
	{
		// Starts deltaY pixels from the view's position (ABSOLUTE) and ends in place; for example,
		// a deltaY of 40 slides the view up from 40 px below.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, deltaY, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(ANIMATION_DURATION_1000);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation upToUp(int deltaY)
	{
		// Moves the view from its position (absolute 0) up by one view height over 1 second.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		animation.setDuration(ANIMATION_DURATION_1000);
		animation.setFillAfter(true);
		return animation;
	}


	public static Animation upToBottom(int deltaY)
	{
		// Moves the view down by deltaY pixels and holds it there; a deltaY of 40 ends 40 px
		// below.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, deltaY);
		animation.setDuration(ANIMATION_DURATION_1000);
		animation.setFillAfter(true);
		return animation;
	}


	public static Animation bottomToBottom(int deltaY)
	{
		// The ends are the fixed values shown here: from relative 0 to an absolute -1 pixel.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, -1.0f);
		animation.setDuration(ANIMATION_DURATION_1000);
		animation.setFillAfter(true);
		return animation;
	}

	public static Animation verticalSlide(int fromYDelta, int toYDelta)
	{
		// The four-argument constructor takes absolute pixel deltas (fromX, toX, fromY, toY), so
		// the view moves only vertically, from fromYDelta to toYDelta over 500 ms.
		Animation animation = new TranslateAnimation(0.0f, 0.0f, fromYDelta, toYDelta);
		animation.setDuration(ANIMATION_DURATION_500);
		animation.setFillAfter(true);
		return animation;
	}
}
