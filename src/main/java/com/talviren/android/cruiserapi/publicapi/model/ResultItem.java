/*
 * Read-only search hit with a model string and getters for a show, a diffusion or an article.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * One search result: a show, a diffusion or an article.
 */
public interface ResultItem {
    String getId();

    String getModel();

    Show getShow();

    Diffusion getDiffusion();

    Article getArticle();
}
