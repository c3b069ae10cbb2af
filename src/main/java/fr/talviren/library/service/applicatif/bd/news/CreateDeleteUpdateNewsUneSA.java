/*
 * Create, update and delete contract for NewsItemDto values, inherited whole from
 * CreateUpdateDeleteSA.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.applicatif.commun.CreateUpdateDeleteSA;

public interface CreateDeleteUpdateNewsUneSA extends
		CreateUpdateDeleteSA<NewsItemDto> {

}
