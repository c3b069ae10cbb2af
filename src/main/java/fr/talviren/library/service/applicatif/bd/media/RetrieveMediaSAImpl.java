/*
 * Answers media queries through retrieveMediaSM and converts each returned Media into a MediaDto
 * with mediaDtoFactory. Each list query builds a fresh list in the service's order. The two remove
 * methods instead edit the caller's list in place and return nothing, so the caller sees the
 * result through its own reference.
 */
package fr.talviren.library.service.applicatif.bd.media;

import fr.talviren.library.contrainte.factory.dto.media.MediaDtoFactory;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.service.metier.media.RetrieveMediaSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveMediaSAImpl implements RetrieveMediaSA {

	protected MediaDtoFactory mediaDtoFactory;

	protected RetrieveMediaSM retrieveMediaSM;

	/** {@inheritDoc} */
	@Override
	public List<MediaDto> findAll() {

		final List<Media> medias = retrieveMediaSM.findAll();
		final List<MediaDto> mediasResult = new ArrayList<MediaDto>();

		for (Media media : medias) {
			mediasResult.add(mediaDtoFactory.getInstance(media));
		}

		return mediasResult;
	}

	/** {@inheritDoc} */
	@Override
	public List<MediaDto> findAllPagination(int firstResult, int maxResult) {
		// firstResult and maxResult go to the business service unchanged, with no bounds check
		// here.
		final List<Media> medias = retrieveMediaSM.findAllPagination(firstResult,
				maxResult);
		final List<MediaDto> mediasResult = new ArrayList<MediaDto>();

		for (Media media : medias) {
			mediasResult.add(mediaDtoFactory.getInstance(media));
		}

		return mediasResult;
	}

	/** {@inheritDoc} */
	@Override
	public MediaDto findById(Long id) {

		final Media media = retrieveMediaSM.findById(id);

		return mediaDtoFactory.getInstance(media);
	}

	/** {@inheritDoc} */
	@Override
	public List<MediaDto> findAllByCriteria(Map<String, Object> criteria) {

		final List<Media> medias = retrieveMediaSM
				.findAllByCriteria(criteria);
		final List<MediaDto> mediasResult = new ArrayList<MediaDto>();

		for (Media media : medias) {
			mediasResult.add(mediaDtoFactory.getInstance(media));
		}

		return mediasResult;
	}

	@Override
	public void removeBroadcastMedias(List<MediaDto> mediaDtos) {
		// After a removal the next element shifts down to index i, so i is decremented to test
		// that slot again. For example, with [A, B, C] where A and B have a broadcast, A is
		// removed, B moves to index 0 and is removed, and C is kept.
		for (int i = 0; i < mediaDtos.size(); i++) {
			if (mediaDtos.get(i).getBroadcastDto() != null) {
				mediaDtos.remove(i);
				i--;
			}
		}
	}

	@Override
	public void removeEmptyTitles(List<MediaDto> mediaDtos) {
		for (int i = 0; i < mediaDtos.size(); i++) {
			// An entry is dropped when it has no article, no title or an empty title. The null
			// check runs before length(), so length() is never called on a null title.
			if (mediaDtos.get(i).getArticleDto() == null
					|| mediaDtos.get(i).getTitle() == null
					|| mediaDtos.get(i).getTitle().length() == 0) {
				mediaDtos.remove(i);
				i--;
			}
		}
	}

}
