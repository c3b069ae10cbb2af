/*
 * Maps UI context to analytics enums through one shared instance. One method turns a theme index
 * into an ad placement detail, and the other turns the fragment on screen into a feature domain.
 * Both return null when nothing matches, so callers must handle a missing value.
 */
package com.talviren.radio.franceinter.android.ui.utils;

import androidx.fragment.app.Fragment;

import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme;
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail;
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain;
import com.talviren.radio.franceinter.android.screen.article.ArticleFragment;
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment;
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment;

public final class AnalyticsUtils {
    public static final int $stable = 0;

    public static final AnalyticsUtils INSTANCE = new AnalyticsUtils();

    private AnalyticsUtils() {
    }

    /**
     * themeId is compared with BrowsableTheme ordinals, so it must come from ordinal(); reordering
     * that enum changes which category a stored id maps to. For example, an id equal to
     * INFO.ordinal() gives CategoryInfo, while -1 or the id of any other theme gives null.
     */
    public final AdEmplacementDetail getAdEmplacementDetail(int themeId) {
        if (themeId == -1) return null;
        AdEmplacementDetail adEmplacementDetail = null;
        if (themeId == BrowsableTheme.HUMOR.ordinal()) {
            adEmplacementDetail = AdEmplacementDetail.CategoryHumor.INSTANCE;
        } else if (themeId == BrowsableTheme.INFO.ordinal()) {
            adEmplacementDetail = AdEmplacementDetail.CategoryInfo.INSTANCE;
        } else if (themeId == BrowsableTheme.MUSIC.ordinal()) {
            adEmplacementDetail = AdEmplacementDetail.CategoryMusic.INSTANCE;
        } else if (themeId == BrowsableTheme.CULTURE.ordinal()) {
            adEmplacementDetail = AdEmplacementDetail.CategoryCulture.INSTANCE;
        }
        return adEmplacementDetail;
    }

    public final FeatureDomain getFeatureDomain(Fragment fragment) {
        FeatureDomain featureDomain = null;
        // The instanceof checks run in order, so a fragment that subclasses several of these types
        // gets the first match; any other fragment, or null, yields null.
        if (fragment instanceof LiveFragment) {
            featureDomain = FeatureDomain.HOME;
        } else if (fragment instanceof DiffusionFragment || fragment instanceof ShowFragment) {
            featureDomain = FeatureDomain.PROGRAMS;
        } else if (fragment instanceof ArticleFragment) {
            featureDomain = FeatureDomain.ACTUALITIES;
        }
        return featureDomain;
    }
}
