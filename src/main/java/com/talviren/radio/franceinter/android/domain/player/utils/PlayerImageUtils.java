/*
 * Picks the player's image id, either from a diffusion or from live metadata; each method returns
 * null when given null.
 */
package com.talviren.radio.franceinter.android.domain.player.utils;

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData;

public abstract class PlayerImageUtils {

    public static String getAodImageId(DiffusionDto currentDiffusion) {
        if (currentDiffusion == null) {
            return null;
        }
        // The banner id wins over the show's image; the show's id is returned as is, so it may
        // still be null.
        if (currentDiffusion.getBannerImageId() != null) {
            return currentDiffusion.getBannerImageId();
        } else if (currentDiffusion.getShow() != null) {
            return currentDiffusion.getShow().getImageId();
        } else {
            return null;
        }
    }

    public static String getLiveImageId(InterLiveMetaData interLiveMetaData) {
        if (interLiveMetaData == null) {
            return null;
        }
        return interLiveMetaData.getCoverImageId();
    }

}
