/*
 * Read-only selection with an id, title, kind, its list of elements and its station.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * An editorial selection of items.
 */
public interface Highlight {
    String getId();

    String getTitle();

    String getKind();

    List<HighlightElement> getHighlightElements();

    Station getStation();
}
