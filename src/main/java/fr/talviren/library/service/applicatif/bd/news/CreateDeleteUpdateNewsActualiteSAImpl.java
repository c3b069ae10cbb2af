/*
 * Deletes a stored news item by converting the NewsItemDto into a NewsItemActualite through
 * newsItemActualiteFactory and handing that to createDeleteUpdateNewsActualiteSM. Both fields are
 * set by the CreateDeleteUpdateNewsActualiteSAImpl_ subclass when it builds its single instance.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemActualiteFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsActualiteSM;

public class CreateDeleteUpdateNewsActualiteSAImpl implements
		CreateDeleteUpdateNewsActualiteSA {

	protected NewsItemActualiteFactory newsItemActualiteFactory;

	protected CreateDeleteUpdateNewsActualiteSM createDeleteUpdateNewsActualiteSM;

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
		// The DTO is converted first because the business service's delete takes the domain
		// object, not the DTO.
		final NewsItemActualite newsItemActualite = newsItemActualiteFactory
				.getInstance(dto);
		createDeleteUpdateNewsActualiteSM.delete(newsItemActualite);
	}
}
