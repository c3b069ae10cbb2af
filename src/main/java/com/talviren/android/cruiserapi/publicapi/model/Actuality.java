package com.talviren.android.cruiserapi.publicapi.model;

/**
 * An item of the news and programme lists: a diffusion, an article, a show or an event.
 */
public interface Actuality {
}
