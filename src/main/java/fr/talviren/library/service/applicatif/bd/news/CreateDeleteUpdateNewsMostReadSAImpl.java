/*
 * Deletes a stored news item by converting the NewsItemDto into a NewsItemMostRead through
 * newsItemMostReadFactory and handing it to createDeleteUpdateNewsMostReadSM. The class implements
 * CreateDeleteUpdateNewsMostReadlSA. Both fields are set by the
 * CreateDeleteUpdateNewsMostReadSAImpl_ subclass when it builds its single instance.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostReadFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsMostReadSM;

public class CreateDeleteUpdateNewsMostReadSAImpl implements
		CreateDeleteUpdateNewsMostReadlSA {

	protected NewsItemMostReadFactory newsItemMostReadFactory;

	protected CreateDeleteUpdateNewsMostReadSM createDeleteUpdateNewsMostReadSM;

	/** {@inheritDoc} */
	@Override
	public void create(NewsItemDto dto) {
	}

	/** {@inheritDoc} */
	@Override
	public void update(NewsItemDto dto) {
	}

	/** {@inheritDoc} */
	@Override
	public void delete(NewsItemDto dto) {
		// The conversion happens first because the business service deletes the domain object, not
		// the DTO.
		final NewsItemMostRead newsItemMostRead = newsItemMostReadFactory
				.getInstance(dto);
		createDeleteUpdateNewsMostReadSM.delete(newsItemMostRead);
	}
}
