/*
 * Read-only entry of a highlight: its id, title, nullable Integer position, model name, and the
 * actuality it points to.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * One item of a highlight: a diffusion, article or show.
 */
public interface HighlightElement {
    String getId();

    String getTitle();

    Integer getPosition();

    String getModel();

    /**
     * The element's diffusion, article or show, whichever it holds; null for none.
     */
    Actuality getActuality();
}
