/*
 * Declares conversions from ContentDto to Content: a blank instance, a one-element list from one
 * DTO, and a list from many DTOs all linked to one Media.
 */
package fr.talviren.library.contrainte.factory.domainobject.commun;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;

import java.util.List;

/**
 * Contenu des articles ou actualités
 */
public interface ContentFactory
{

    /**
     * @return Content
     */
    Content getInstance();

    List<Content> getInstance(ContentDto dto);

    List<Content> getInstance(List<ContentDto> listDto, Media media);

}
