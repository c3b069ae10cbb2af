/*
 * Pairs each feature area with a numeric id and a tag string, both read through getters. The ids
 * are neither unique nor contiguous: HOME and LIVE both use 1, and 12 is skipped between
 * PARAMETRAGE (11) and FAVOURITE (13). An id therefore cannot be mapped back to a single constant.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum FeatureDomain {
    HOME(1, "Accueil"),
    LIVE(1, "Direct"),
    PROGRAMS(2, "Programmes"),
    ACTUALITIES(3, "Actualités"),
    PLAYER(4, "Player"),
    TOOLS(5, "Outils"),
    MENU(6, "Menu"),
    DIVERS(7, "Divers"),
    MY_SHOWS(8, "Mes_emissions"),
    SEARCH(9, "Recherche"),
    TABBAR(10, "Tabbar"),
    PARAMETRAGE(11, "Parametrage"),
    FAVOURITE(13, "Favoris"),
    EMPTY(14, ""),
    HEADLINES(15, "a_la_une"),
    SHOW(16, "emission"),
    TOP_YESTERDAY(17, "Top_de_la_veille"),
    PUSH_IN_APP_FAVORITES(18, "Push_inapp_favoris"),
    VOXM(19, "voxm")
    ;

    /**
     * Not the ordinal: ids start at 1, repeat once and have a gap, so ordinal() and getId()
     * differ.
     */
    private final int id;

    private final String tag;

    FeatureDomain(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public final int getId() {
        return id;
    }

    public final String getTag() {
        return tag;
    }
}
