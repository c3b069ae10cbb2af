/*
 * Contract for restricted-content data: refreshing a cached list of restricted shows, which may
 * throw DomainException, and building a redirection URL from a live id and stream uuid.
 */
package com.talviren.radio.franceinter.android.domain.restrictcontent;

import com.talviren.radio.franceinter.android.data.restrictcontent.model.SpecificRestrictedShowDto;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

import java.util.List;

public interface RestrictContentRepository {

    List<SpecificRestrictedShowDto> refreshRestrictedSpecificShowsCache() throws DomainException;

    String getRfRedirectionUrl(String liveId, String historyStreamUuid);
}
