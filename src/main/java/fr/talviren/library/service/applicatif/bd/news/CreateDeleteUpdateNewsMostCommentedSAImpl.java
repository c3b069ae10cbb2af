/*
 * Deletes a stored news item by turning the NewsItemDto into a NewsItemMostCommented through
 * newsItemMostCommentedFactory and passing it to createDeleteUpdateNewsMostCommentedSM. Both
 * fields are set by the CreateDeleteUpdateNewsMostCommentedSAImpl_ subclass when it builds its
 * single instance.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostCommentedFactory;
import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsMostCommentedSM;

public class CreateDeleteUpdateNewsMostCommentedSAImpl implements
		CreateDeleteUpdateNewsMostCommentedSA {

	protected NewsItemMostCommentedFactory newsItemMostCommentedFactory;

	protected CreateDeleteUpdateNewsMostCommentedSM createDeleteUpdateNewsMostCommentedSM;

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
		// The DTO is converted first because the business service's delete works on the domain
		// object, not on the DTO.
		final NewsItemMostCommented newsItemMostCommented = newsItemMostCommentedFactory
				.getInstance(dto);
		createDeleteUpdateNewsMostCommentedSM.delete(newsItemMostCommented);
	}
}
