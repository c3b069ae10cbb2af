/*
 * Declares one operation, isShowAvailable. It returns a boolean for a show id, given a time span
 * as two long values, a list of SpecificRestrictedShowDto, a list of strings, two ints and two
 * booleans.
 */
package com.talviren.radio.franceinter.android.data.restrictcontent;

import com.talviren.radio.franceinter.android.data.restrictcontent.model.SpecificRestrictedShowDto;

import java.util.List;

public interface RestrictContentDatastore {
  boolean isShowAvailable(
      final String showId,
      final long fromDate,
      final long toDate,
      final List<SpecificRestrictedShowDto> specificRestrictedShows,
      final List<String> restrictedShows,
      final int length,
      final int bold,
      final boolean addSeparator,
      final boolean addQuestionMark);
}
