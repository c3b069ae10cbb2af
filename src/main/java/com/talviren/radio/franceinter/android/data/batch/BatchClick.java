/*
 * Names click events. Each constant carries a fixed string tag, set once in its constructor and
 * returned by getTag, so callers work with the constant while the tag gives its string form.
 */
package com.talviren.radio.franceinter.android.data.batch;

public enum BatchClick {
  REACT("clicked_reagir"),
  REACT_MESSAGE("clicked_reagir_message"),
  REACT_FACEBOOK("clicked_reagir_fb"),
  REACT_TWITTER("clicked_reagir_twitter"),
  REACT_VOCAL("clicked_reagir_vocal"),
  REACT_PHONE("clicked_reagir_telephone"),
  REACT_EMAIL("clicked_reagir_email"),
  REACT_ANSWERING_MACHINE("clicked_reagir_repondeur"),
  REACT_VOXM_START("clicked_reagir_voxm_start"),
  REACT_VOXM_END("clicked_reagir_voxm_end"),
  ;

  private final String tag;

  BatchClick(String tag) {
    this.tag = tag;
  }

  public final String getTag() {
    return this.tag;
  }
}
