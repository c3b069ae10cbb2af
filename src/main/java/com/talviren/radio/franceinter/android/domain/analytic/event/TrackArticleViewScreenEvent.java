/*
 * Immutable carrier of an article id, fixed by the constructor in a public final field, with no
 * check against null.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class TrackArticleViewScreenEvent extends AbstractBaseEvent {
    public final String articleId;

    public TrackArticleViewScreenEvent(final String articleId) {
        this.articleId = articleId;
    }
}
