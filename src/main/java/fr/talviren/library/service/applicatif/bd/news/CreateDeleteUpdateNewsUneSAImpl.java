/*
 * Deletes a stored news item by converting the NewsItemDto into a NewsItemUne through
 * newsItemUneFactory and passing it to createDeleteUpdateNewsUneSM. Both fields are assigned by
 * the CreateDeleteUpdateNewsUneSAImpl_ subclass when it builds its single instance.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemUneFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsUneSM;

public class CreateDeleteUpdateNewsUneSAImpl implements
		CreateDeleteUpdateNewsUneSA {

	protected NewsItemUneFactory newsItemUneFactory;

	protected CreateDeleteUpdateNewsUneSM createDeleteUpdateNewsUneSM;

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
		// object.
		final NewsItemUne newsItemUne = newsItemUneFactory.getInstance(dto);
		createDeleteUpdateNewsUneSM.delete(newsItemUne);
	}
}
