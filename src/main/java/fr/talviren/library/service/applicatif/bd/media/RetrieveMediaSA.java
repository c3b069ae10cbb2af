/*
 * Read contract for MediaDto values keyed by Long, plus two filters that drop entries from a list
 * the caller supplies.
 */
package fr.talviren.library.service.applicatif.bd.media;

import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

import java.util.List;

public interface RetrieveMediaSA extends RetrieveSA<MediaDto, Long> {

	void removeBroadcastMedias(List<MediaDto> mediaDtos);

	void removeEmptyTitles(List<MediaDto> mediaDtos);

}
