/*
 * Answers content queries by asking retrieveContentSM for Content domain objects and turning each
 * one into a ContentDto through contentDtoFactory. Both collaborators are fields that must be set
 * before any query runs. The RetrieveContentSAImpl_ subclass assigns them when it builds its
 * single instance.
 */
package fr.talviren.library.service.applicatif.bd.media;

import fr.talviren.library.contrainte.factory.dto.media.ContentDtoFactory;
import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;
import fr.talviren.library.service.metier.media.RetrieveContentSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveContentSAImpl implements RetrieveContentSA {

	protected ContentDtoFactory contentDtoFactory;

	protected RetrieveContentSM retrieveContentSM;

	/** {@inheritDoc} */
	@Override
	public List<ContentDto> findAll() {

		final List<Content> contents = retrieveContentSM
				.findAll();
		final List<ContentDto> contentsResult = new ArrayList<ContentDto>();

		// Adds one DTO per content item, in the order the business service returned them, so an
		// empty result gives an empty list rather than null.
		for (Content content : contents) {
			contentsResult.add(contentDtoFactory.getInstance(content));
		}

		return contentsResult;
	}

	/** {@inheritDoc} */
	@Override
	public List<ContentDto> findAllPagination(int firstResult, int maxResult) {
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public ContentDto findById(Long id) {

		final Content content = retrieveContentSM
				.findById(id);

		return contentDtoFactory.getInstance(content);
	}

	/** {@inheritDoc} */
	@Override
	public List<ContentDto> findAllByCriteria(Map<String, Object> criteria) {
		return null;
	}

}
