package com.talviren.radio.franceinter.android.domain.livemetadata.model;

/**
 * Screens using live metadata
 */
public enum LiveMetadataClient {
  /**
   * Reordering these constants changes their ordinal values.
   */
  HOME, PROGRAMS, PLAYER
}
