/*
 * Declares how MediaDto objects are obtained: blank, from one Media, or as lists built from a
 * broadcast detail, an article detail or a plain list of media.
 */
package fr.talviren.library.contrainte.factory.dto.media;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;

import java.util.List;

public interface MediaDtoFactory {
	
	public MediaDto getInstance();
	
	public MediaDto getInstance(Media media);

	public List<MediaDto> getInstance(BroadcastDetail broadcastDetail);
	
	List<MediaDto> getInstance(ArticleDetail mediaDetail);
	/**
	 * @param medias La liste des media
	 * @return La liste des {@link MediaDto} associés
	 */
	public List<MediaDto> getInstance(List<Media> medias);
}
