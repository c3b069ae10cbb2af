/*
 * Turns a Highlight into an ordered list of actualities with a size cap. The elements are sorted
 * by position and walked in that order, keeping only Diffusion, Article and Show actualities until
 * the limit is reached. isEvent compares a section id with the event section id.
 */
package com.talviren.radio.franceinter.android.domain.highlight.utils;

import com.talviren.android.cruiserapi.publicapi.model.Actuality;
import com.talviren.android.cruiserapi.publicapi.model.Article;
import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.Highlight;
import com.talviren.android.cruiserapi.publicapi.model.HighlightElement;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class HighlightUtils {

  public static ArrayList<Actuality> getActualitiesFromHighlight(
      Highlight highlight,
      int limit
  ) {
    ArrayList<Actuality> actualities = new ArrayList<>();
    // A null highlight, or a null or empty element list, gives an empty list rather than null.
    if (highlight == null
        || highlight.getHighlightElements() == null
        || highlight.getHighlightElements().isEmpty()
    ) {
      return actualities;
    }

    List<HighlightElement> listToProcess = highlight.getHighlightElements();

    // Sort by position, elements without a position go last
    Collections.sort(
        listToProcess, (lhs, rhs) -> {
          // A null element compares as equal to anything, and the loop below skips it. Example:
          // positions 3, null and 1 sort to 1, 3, null.
          if (lhs == null || rhs == null) {
            return 0;
          }
          if (lhs.getPosition() == null) {
            return 1;
          }
          if (rhs.getPosition() == null) {
            return -1;
          }
          if (lhs.getPosition() < rhs.getPosition()) {
            return -1;
          } else if (lhs.getPosition().equals(rhs.getPosition())) {
            return 0;
          } else {
            return 1;
          }
        }
    );

    // Stops at the end of the list or once limit items are kept. A limit of zero or less gives an
    // empty list, and skipped elements do not count toward the limit.
    for (int i = 0; i < listToProcess.size() && actualities.size() < limit; i++) {
      HighlightElement actuality = listToProcess.get(i);
      if (actuality == null || actuality.getActuality() == null) {
        continue;
      }

      Actuality actualityToCheck = actuality.getActuality();

      if (actualityToCheck instanceof Diffusion
          || actualityToCheck instanceof Article
          || actualityToCheck instanceof Show
      ) {
        actualities.add(actualityToCheck);
      }
    }

    return actualities;
  }

  public static boolean isEvent(String headline) {
    // headline must not be null, because equals is called on it.
    return headline.equals(HeadlineDomain.HeadlineSectionToRequest.EVENT.getId());
  }
}
