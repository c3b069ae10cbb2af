/*
 * Maps animation names to Android animations built by AdAnimationsHolder and attaches them to an
 * AdAnimationObject. calculateAdAnimations gives the object a fresh fade-in set and fade-out set
 * on every call. It builds an expand animation only when none is present, using the direction from
 * setExpandDirection, so that direction must be set first. Parameters added through
 * addAnimationParams are kept across calls. They supply the pixel offsets for the slide animations
 * and are looked up with case-insensitive keys.
 */
package com.bellemex.internal.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.bellemex.AdInfo;
import com.bellemex.adspace.models.AnimationDirection;
import com.bellemex.internal.entity.AdAnimationObject;

import java.util.HashMap;
import java.util.Map;

public class AdAnimationController
{

	/**
	 * getAnimation matches these names ignoring case; any other name yields the no-op animation.
	 */
	public final static String ANIMATION_ZOOMIN	          = "zoomIn";
	public final static String ANIMATION_ZOOMOUT          = "zoomOut";

	public final static String ANIMATION_LEFT             = "left";
	public final static String ANIMATION_LEFT_OUT         = "leftOut";

	public final static String ANIMATION_RIGHT            = "right";
	public final static String ANIMATION_RIGHT_OUT        = "rightOut";         

	public final static String ANIMATION_UP               = "up";
	public final static String ANIMATION_UP_OUT           = "upOut";

	public final static String ANIMATION_DOWN             = "down";
	public final static String ANIMATION_DOWN_OUT         = "downOut";

	public final static String ANIMATION_EXPAND_UP        = "expandUp";
	public final static String ANIMATION_EXPAND_DOWN      = "expandDown";

	public final static String ANIMATION_COLLAPSED_UP     = "collapsedUp";
	public final static String ANIMATION_COLLAPSED_DOWN   = "collapsedDown";

	public final static String ANIMATION_FADEIN           = "fadeIn";
	public final static String ANIMATION_FADEOUT          = "fadeOut";

	public final static String ANIMATION_VERTICAL_SLIDE   = "verticalSlide";

	public final static String ANIMATION_ROTATEX          = "rotateX";
	public final static String ANIMATION_ROTATEY          = "rotateY";

	/**
	 * Its toString() is used as an animation name, so it must produce one of the names above to
	 * get anything other than the no-op animation.
	 */
	private AnimationDirection expandDirection;
	/**
	 * Values must be Strings, because getAnimation casts them to String before parsing them as
	 * integers.
	 */
	private Map<String, Object> animationParams = new HashMap<String, Object>();
	private AdInfo currentAdInfo;
	private  AdAnimationObject adAnimation;
	
	/**
	 * Both arguments are stored in fields, so getCurrentAdInfo reflects the most recent call.
	 */
	public AdAnimationObject calculateAdAnimations(AdAnimationObject adAnimationObject, AdInfo info)
	{	
		this.adAnimation   = adAnimationObject;
		currentAdInfo =  info;

		// AnimationSet(true) makes the child animations share the set's interpolator.
		AnimationSet inAnimationSet = new AnimationSet(true);
		inAnimationSet.addAnimation(getAnimation(ANIMATION_FADEIN, animationParams));

		AnimationSet outAnimationSet = new AnimationSet(true);
		outAnimationSet.addAnimation(getAnimation(ANIMATION_FADEOUT, animationParams));

		// An expand animation already on the object is kept; only a missing one is computed, and
		// computing it reads expandDirection.
		if (adAnimation.getExpandAnimation() == null)
		{
			calculateExpandAnimation();
		}
		// The in and out sets are replaced on every call, even when an expand animation was
		// already present.
		adAnimation.setInAnimation(inAnimationSet);
		adAnimation.setOutAnimation(outAnimationSet);

		return adAnimation;
	}

	private void calculateExpandAnimation()
	{
		adAnimation.setExpandAnimation(getAnimation(expandDirection.toString(), animationParams));
		// getCollapsedDirections maps expandDown to collapsedUp and expandUp to collapsedDown; any
		// other direction gives an empty string, which getAnimation turns into the no-op
		// animation.
		adAnimation.setExpandAnimation(getAnimation(getCollapsedDirections(expandDirection.toString()), animationParams));
	}

	public void addAnimationParams(String key, Object value)
	{
		// The map is recreated if it is null; a repeated key replaces the earlier value.
		if (animationParams == null)
		{
			animationParams = new HashMap<String, Object>();
		}
		animationParams.put(key, value);
	}

	public Animation getAnimation(String animationName, Map<?, ?> animationParams)
	{
		Animation animation;

		if (animationName.equalsIgnoreCase(ANIMATION_LEFT))
		{
			animation =  AdAnimationsHolder.leftIn();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_LEFT_OUT))
		{
			animation =  AdAnimationsHolder.leftOut();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_RIGHT))
		{
			animation =  AdAnimationsHolder.rightIn();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_RIGHT_OUT))
		{
			animation =  AdAnimationsHolder.rightOut();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_UP))
		{
			// Example: with the params {"DeltaY": "40"}, findvalue matches the key despite its
			// case and i becomes 40. A missing key leaves i at 0, and a non-numeric string throws
			// NumberFormatException.
			Object value = findvalue(animationParams, "deltaY");
			int i = 0;
			if (value != null)
			{
				i = Integer.parseInt((String) value);
			}
			animation =  AdAnimationsHolder.bottomToUp(i);
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_UP_OUT))
		{
			Object value = findvalue(animationParams, "deltaY");
			int i = 0;
			if (value != null)
			{
				i = Integer.parseInt((String) value);
			}
			animation = AdAnimationsHolder.upToUp(i);
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_DOWN))
		{
			Object value = findvalue(animationParams, "deltaY");
			int i = 0;
			if (value != null)
			{
				i = Integer.parseInt((String) value);
			}
			animation = AdAnimationsHolder.upToBottom(i);
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_DOWN_OUT))
		{
			Object value = findvalue(animationParams, "deltaY");
			int i = 0;
			if (value != null)
			{
				i = Integer.parseInt((String) value);
			}
			animation = AdAnimationsHolder.bottomToBottom(i);
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_ZOOMIN))
		{
			animation =  AdAnimationsHolder.zoomIn();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_ZOOMOUT))
		{
			animation =  AdAnimationsHolder.zoomOut();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_ROTATEX))
		{
			animation =  AdAnimationsHolder.rotateIn(Rotate3dAnimation.ReferenceAxis.XDirection);
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_ROTATEY))
		{
			animation =  AdAnimationsHolder.rotateIn(Rotate3dAnimation.ReferenceAxis.YDirection);
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_EXPAND_UP))
		{
			animation =  AdAnimationsHolder.expandUp();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_EXPAND_DOWN))
		{
			animation = AdAnimationsHolder.expandDown();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_COLLAPSED_UP))
		{
			animation = AdAnimationsHolder.collapseUp();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_COLLAPSED_DOWN))
		{
			animation = AdAnimationsHolder.collapseDown();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_FADEIN))
		{
			animation = AdAnimationsHolder.fadeIn();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_FADEOUT))
		{
			animation = AdAnimationsHolder.fadeOut();
		}
		else if (animationName.equalsIgnoreCase(ANIMATION_VERTICAL_SLIDE))
		{
			// Each end defaults to 0 pixels when its key is absent; with only toYDelta set to
			// "100", the slide runs from 0 to 100 pixels.
			Object value = findvalue(animationParams, "fromYDelta");
			int i = 0;
			if (value != null)
			{
				i = Integer.parseInt((String) value);
			}
			value = findvalue(animationParams, "toYDelta");
			int j = 0;
			if (value != null)
			{
				j = Integer.parseInt((String) value);
			}
			animation = AdAnimationsHolder.verticalSlide(i, j);
		}
		else
		{
			// An unknown name falls back to a zero-duration animation that keeps full opacity.
			animation = AdAnimationsHolder.none();
		}
		return animation;
	}

	//use for finding the parameter, because the key can be in any case.
	private Object findvalue(Map<?, ?> params, String key)
	{
		Object value = null;
		// A linear scan returns the value of the first key that equals the target ignoring case,
		// or null when none matches. Every key must be a String, or the cast throws
		// ClassCastException.
		for (Map.Entry<?, ?> entry : params.entrySet())
		{
			if (key.equalsIgnoreCase((String) entry.getKey()))
			{	 
				return entry.getValue();
			}
		}
		return value;
	}

	/**
	 * Maps an entry direction to its exit counterpart, e.g. right to rightOut; any other name is
	 * returned unchanged.
	 */
	private String getAlternativeAnimation(String animation)
	{
		if (animation.equalsIgnoreCase(ANIMATION_LEFT))
		{
			animation = ANIMATION_LEFT_OUT;
		}
		else if (animation.equalsIgnoreCase(ANIMATION_RIGHT))
		{
			animation = ANIMATION_RIGHT_OUT;
		}
		else if (animation.equalsIgnoreCase(ANIMATION_UP))
		{
			animation = ANIMATION_UP_OUT;
		}
		else if (animation.equalsIgnoreCase(ANIMATION_DOWN))
		{
			animation = ANIMATION_DOWN_OUT ;
		}
		return animation;
	}

	private String getCollapsedDirections(String animation)
	{
		String collapsed = "";
		if (animation.equalsIgnoreCase(ANIMATION_EXPAND_DOWN))
		{
			collapsed = ANIMATION_COLLAPSED_UP;
		}
		else if (animation.equalsIgnoreCase(ANIMATION_EXPAND_UP))
		{
			collapsed = ANIMATION_COLLAPSED_DOWN;
		}
		return collapsed;
	}
	
	public AdInfo getCurrentAdInfo()
	{
		return currentAdInfo;
	}
	
	public void setCurrentAdInfo(AdInfo currentAdInfo)
	{
		this.currentAdInfo = currentAdInfo;
	}

	public AnimationDirection getExpandDirection()
	{
		return expandDirection;
	}

	public void setExpandDirection(AnimationDirection expandDirection)
	{
		this.expandDirection = expandDirection;
	}
}
