/*
 * Maps each page or category to a fixed lowercase tag string, which getTag() returns. The first
 * eight constants are pages and the last five are content categories. The tag, not the constant
 * name, is the value read out.
 */
package com.talviren.radio.franceinter.android.domain.analytic.enums;

public enum BatchPageDto {

    HOME("accueil"),
    PROGRAMS("grille_programmes"),
    ACTUALITIES("actus"),
    TOP_YESTERDAY("top_de_la_veille"),
    FAVOURITE("favoris"),
    SEARCH("recherche"),
    ALARMS("reveil"),
    STANDBY("mise_en_veille"),

    //Category
    INFO("info"),
    CULTURE("culture"),
    HUMOR("humour"),
    MUSIC("musique"),
    DAILY_LIFE("vie_quotidienne");

    /**
     * Set once per constant in the constructor and never changed afterwards.
     */
    private final String tag;

    BatchPageDto(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }
}
