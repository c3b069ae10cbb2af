/*
 * Declares conversions from MediaDto to Media: a blank instance, one Media from one DTO, and lists
 * built from many DTOs that attach each result either to a BroadcastDetail or to an ArticleDetail.
 */
package fr.talviren.library.contrainte.factory.domainobject.commun;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;

import java.util.List;

/**
 * Media
 */
public interface MediaFactory
{

    /**
     * @return Media
     */
    Media getInstance();

    List<Media> getInstance(List<MediaDto> listDto, BroadcastDetail mediaDto);

    List<Media> getInstance(List<MediaDto> listDto, ArticleDetail mediaDto);

    Media getInstance(MediaDto mediaDto);
}
