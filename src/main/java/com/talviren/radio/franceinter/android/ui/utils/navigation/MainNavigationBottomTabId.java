/*
 * Maps each main bottom navigation tab to its menu item resource id, which getId returns
 * unchanged.
 */
package com.talviren.radio.franceinter.android.ui.utils.navigation;

import com.talviren.radio.franceinter.android.R;

public enum MainNavigationBottomTabId {
    HOME(R.id.nav_menu_home),
    PROGRAMS(R.id.nav_menu_programs),
    NEWS(R.id.nav_menu_news),
    FAVOURITES(R.id.nav_menu_favourite_shows),
    ;

    private final int id;

    MainNavigationBottomTabId(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }


}
