/*
 * Maps a content Path to the navigation event that opens it. The event class is chosen by the path
 * type, and the path uuid is passed along; callers get null when nothing matches.
 */
package com.talviren.radio.franceinter.android.domain.path.utils;

import android.text.TextUtils;

import com.talviren.android.cruiserapi.model.Path;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.ui.utils.MainNavigationManager;

public abstract class PathUtils {

    private static final String PATH_TYPE_DIFFUSION = "diffusions";
    private static final String PATH_TYPE_SHOW = "shows";
    private static final String PATH_TYPE_ARTICLE = "articles";


    /**
     * Returns null if path is null, if its type or uuid is null or empty, or if the type is not an
     * exact, case-sensitive match for one of the three constants. For example, type "shows" with
     * uuid "abc" gives LoadShowEvent("abc", false), while "Shows" gives null.
     */
    public static AbstractBaseEvent getEventFromPath(Path path) {
        AbstractBaseEvent event = null;

        if ((path != null) && !TextUtils.isEmpty(path.getType()) && !TextUtils.isEmpty(path.getUuid())) {
            switch (path.getType()) {
                case PATH_TYPE_DIFFUSION:
                    event = new MainNavigationManager.LoadDiffusionEvent(path.getUuid(), false, false);
                    break;
                case PATH_TYPE_SHOW:
                    event = new MainNavigationManager.LoadShowEvent(path.getUuid(), false);
                    break;
                case PATH_TYPE_ARTICLE:
                    event = new MainNavigationManager.LoadArticleEvent(path.getUuid(), false);
                    break;
                default:
                    break;
            }
        }
        return event;
    }
}
