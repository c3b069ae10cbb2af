/*
 * Read-only lookup contract for ContentDto values keyed by Long, with every query method inherited
 * from RetrieveSA.
 */
package fr.talviren.library.service.applicatif.bd.media;

import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveContentSA extends RetrieveSA<ContentDto, Long> {

}
