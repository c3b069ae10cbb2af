/*
 * Names screens or sections. Each constant holds a fixed string tag, set in its constructor and
 * returned by getTag as the string form of that page.
 */
package com.talviren.radio.franceinter.android.data.batch;

public enum BatchPage {
  HOME("accueil"),
  PROGRAMS("grille_programmes"),
  ACTUALITIES("actus"),
  TOP_YESTERDAY("top_de_la_veille"),
  FAVOURITE("favoris"),
  SEARCH("recherche"),
  ALARMS("reveil"),
  STANDBY("mise_en_veille"),
  INFO("info"),
  CULTURE("culture"),
  HUMOR("humour"),
  MUSIC("musique"),
  DAILY_LIFE("vie_quotidienne"),
  ;

  private final String tag;

  BatchPage(String tag) {
    this.tag = tag;
  }

  public final String getTag() {
    return this.tag;
  }
}
