/*
 * Immutable request for one page of a show's latest diffusions; the constructor takes page before
 * pageSize.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event;

public class GetLastDiffusionsCallEvent {

    public final String showId;
    public final int pageSize;
    public final int page;

    public GetLastDiffusionsCallEvent(String showId, int page, int pageSize) {
        this.page = page;
        this.showId = showId;
        this.pageSize = pageSize;
    }
}
