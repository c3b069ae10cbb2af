/*
 * Computes the pixel width, height and scaling percent for an ad inside its parent area. The
 * constructor takes the parent size from the AdSpaceFrame, or from the device's content display
 * size when a frame dimension is 0. getAdDimension picks the ad's own size or a default, then
 * fills the default fields and, for non-splash ads, the expanded fields. Splash ads take the full
 * device size with a scaling of 0 and overwrite the stored parent size. Any later call on the same
 * instance therefore uses the device size as its parent.
 */
package com.bellemex.internal.managers;

import com.bellemex.AdInfo;
import com.bellemex.AdInfo.AdType;
import com.bellemex.adspace.models.AdSpaceFrame;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.AdDimensionObject;

/**
 * This is the actual implementation of the AdDimension Calculations.
 *
 */
public class AdDimensionManager {

    /**
     * Height used in place of the ad's own height when computing the expanded size of non-splash
     * ads.
     */
    private static final int DEFAULT_EXPAND_HEIGHT = 252;
    private static final int DEFAULT_HEIGHT = 53;
    private static final int DEFAULT_WIDTH = 320;

    private static final int SPLASH_DIALOG_HEIGHT = 480;
    private static final int SPLASH_DIALOG_WIDTH = 320;

    private static final int DEFAULT_SCALING_FACTOR = 100;

    private int parentWidth;
    private int parentHeight;
    private DeviceInfo deviceInfo;

    /**
     * Fits the ad into the parent while keeping its proportions.
     * Returns width, height and scaling percent.
     */
    public static int[] calculateDimensionAndScaling(int adWidth, int adHeight, int parentWidth, int parentHeight) {
        int[] result = new int[]{0, 0, 0};
        double adRatio = adWidth / (double) adHeight;
        double parentRatio = parentWidth / (double) parentHeight;

        // The side of the parent that is relatively narrower limits the fit. For a 320x50 ad
        // (ratio 6.4) in a 480x800 parent (ratio 0.6), the width limits: 480 wide, 75 high, 150
        // percent. For a 300x600 ad in a 1000x800 parent, the height limits: 400 wide, 800 high,
        // and (800/600)*100 truncated to 133 percent.
        if (parentRatio <= adRatio) {
            // Relies on width compared with the ad needs proportional height
            result[0] = parentWidth;
            result[1] = (int) (parentWidth / adRatio);
            result[2] = (int) ((parentWidth / (double) adWidth) * 100);
        } else {
            // Relies on height compared with the ad needs proportional width
            result[0] = (int) (parentHeight * adRatio);
            result[1] = parentHeight;
            result[2] = (int) ((parentHeight / (double) adHeight) * 100);
        }
        return result;
    }

    public AdDimensionManager(DeviceInfo deviceInfo, AdSpaceFrame adSpaceFrame) {
        this.deviceInfo = deviceInfo;
        // A frame dimension of 0 means it was not set, so the content display size is used for
        // that dimension.
        parentWidth = adSpaceFrame.getWidth() == 0 ? deviceInfo.getContentDisplayWidth() : adSpaceFrame.getWidth();
        parentHeight = adSpaceFrame.getHeight() == 0 ? deviceInfo.getContentDisplayHeight() : adSpaceFrame.getHeight();
    }

    public AdDimensionObject getAdDimension(AdInfo ad) {
        AdDimensionObject dim = new AdDimensionObject();
        int[] result;
        int adWidth, adHeight;
        AdType adType = ad.getType();
        // Width and height each fall back on their own when they are 0, so an ad with only a
        // layout height still gets the default width of 320, or 320 for splash ads.
        if (ad.getAdLayoutWidthInPixels() == 0) {
            if (adType == AdType.SPLASH) {
                adWidth = SPLASH_DIALOG_WIDTH;
            } else {
                adWidth = DEFAULT_WIDTH;
            }
        } else {
            adWidth = ad.getAdLayoutWidthInPixels();
        }
        if (ad.getAdLayoutHeightInPixels() == 0) {
            if (adType == AdType.SPLASH) {
                adHeight = SPLASH_DIALOG_HEIGHT;
            } else {
                adHeight = DEFAULT_HEIGHT;
            }
        } else {
            adHeight = ad.getAdLayoutHeightInPixels();
        }
        result = getDimensionAndScaling(adWidth, adHeight, adType);
        dim.setDefaultAdWidth(result[0]);
        dim.setDefaultAdHeight(result[1]);
        dim.setDefaultScalingFactor(result[2]);
        //not expanded ad if splash ad
        if (adType != AdType.SPLASH) {
            // The expanded size keeps the ad's width but uses the fixed expand height, so with the
            // same scale it only grows taller.
            result = getDimensionAndScaling(adWidth, DEFAULT_EXPAND_HEIGHT, adType);
            dim.setExpandedAdWidth(result[0]);
            dim.setExpandedAdHeight(result[1]);
            dim.setExpandedScalingFactor(result[2]);
        }
        return dim;
    }

    private int[] getDimensionAndScaling(int adWidth, int adHeight, AdType adType) {
        int[] result;
        if (adType == AdType.SPLASH) {
            // Device width and height are strings here, and a non-numeric value throws
            // NumberFormatException. Assigning the parent fields changes the state that later
            // calculateDimensionAndScaling calls read.
            parentWidth = Integer.parseInt(deviceInfo.getDeviceWidth());
            parentHeight = Integer.parseInt(deviceInfo.getDeviceHeight());
            result = new int[] { Integer.parseInt(deviceInfo.getDeviceWidth()),
                                 Integer.parseInt(deviceInfo.getDeviceHeight()), 0 };
        } else {
            result = calculateDimensionAndScaling(adWidth, adHeight);
        }
        return result;
    }

    /**
     * Calculates the maximum area for ads in specific layout dimensions
     * while keeping the the proportions of the ads.
     */
    public int[] calculateDimensionAndScaling(int adWidth, int adHeight) {
        int[] result = new int[]{0, 0, 0};

        // Only the width is fitted, to the smaller parent side, and the height follows the same
        // scale. For example, a 720x1280 parent and a 320x53 ad give a scale of 2.25, a width of
        // 720, a height of round(119.25) = 119 and 225 percent. The expanded height of 252 becomes
        // 567.
        double scalingAd = Math.min(parentWidth, parentHeight) / (double) adWidth;

        //the maximum width for a creative is the minimum value between the parent width and the parent height
        result[0] = Math.min(parentWidth, parentHeight);
        result[1] = (int) Math.round(adHeight * scalingAd);

        //set scaling percent for the content view
        result[2] = (int) (scalingAd * 100);
        return result;
    }
}
