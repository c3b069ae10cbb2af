/*
 * Deletes a stored news item by converting the NewsItemDto into a NewsItemByCategory through
 * newsItemByCategoryFactory and passing it to createDeleteUpdateNewsByCategorySM. Both fields are
 * assigned by the CreateDeleteUpdateNewsByCategorySAImpl_ subclass when it builds its single
 * instance.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemByCategoryFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsByCategorySM;

public class CreateDeleteUpdateNewsByCategorySAImpl implements
		CreateDeleteUpdateNewsByCategorySA {

	protected NewsItemByCategoryFactory newsItemByCategoryFactory;

	protected CreateDeleteUpdateNewsByCategorySM createDeleteUpdateNewsByCategorySM;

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
		// The conversion comes first because the business service deletes the domain object, not
		// the DTO.
		final NewsItemByCategory newsItemUne = newsItemByCategoryFactory
				.getInstance(dto);
		createDeleteUpdateNewsByCategorySM.delete(newsItemUne);
	}
}
