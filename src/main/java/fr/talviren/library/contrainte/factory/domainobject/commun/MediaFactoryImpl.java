/*
 * Turns MediaDto objects into Media by copying fields onto blank instances from getInstance(). The
 * two list methods differ only in which parent, BroadcastDetail or ArticleDetail, they set on
 * every item; both copy the DTO id into id_daylimotion and also copy publication time. The
 * single-DTO method instead copies getIdBase into the Media id and leaves publication time and
 * parent unset.
 */
package fr.talviren.library.contrainte.factory.domainobject.commun;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe Media pour habiller les conversions de DTO
 */
public class MediaFactoryImpl implements MediaFactory
{

    /**
     * Set by MediaFactoryImpl_.init_ to the shared ContentFactoryImpl_ instance; nothing in this
     * class assigns it.
     */
    protected ContentFactory contentFactory;

    @Override
    public Media getInstance()
    {
        return new Media();
    }


    @Override
    public List<Media> getInstance(List<MediaDto> listDto, BroadcastDetail broadcastDetail)
    {
        List<Media> listMedia = new ArrayList<Media>();
        // A null list yields an empty list; each DTO yields one Media, so two DTOs give two Media
        // both pointing at broadcastDetail.
        if (listDto != null)
        {
            for (MediaDto mediaDto : listDto)
            {
                Media media = getInstance();
                media.setBroadcastDetail(broadcastDetail);
                media.setId_daylimotion(mediaDto.getId());
                media.setType(mediaDto.getType());
                media.setSourceType(mediaDto.getSource_type());
                media.setTitle(mediaDto.getTitle());
                media.setThumbnailPath(mediaDto.getThumbnailPath());
                media.setPublication_time(mediaDto.getPublication_time());
                listMedia.add(media);
            }
        }
        return listMedia;
    }

    @Override
    public List<Media> getInstance(List<MediaDto> listDto, ArticleDetail articleDetail)
    {
        List<Media> listMedia = new ArrayList<Media>();
        if (listDto != null)
        {
            for (MediaDto mediaDto : listDto)
            {
                Media media = getInstance();
                media.setId_daylimotion(mediaDto.getId());
                media.setArticleDetail(articleDetail);
                media.setType(mediaDto.getType());
                media.setSourceType(mediaDto.getSource_type());
                media.setTitle(mediaDto.getTitle());
                media.setThumbnailPath(mediaDto.getThumbnailPath());
                media.setPublication_time(mediaDto.getPublication_time());
                listMedia.add(media);
            }
        }
        return listMedia;
    }

    /**
     * A null mediaDto throws NullPointerException at the first getter; unlike the list methods,
     * the Media id is filled here from getIdBase.
     */
    @Override
    public Media getInstance(MediaDto mediaDto)
    {
        Media media = getInstance();
        media.setId(mediaDto.getIdBase());
        media.setId_daylimotion(mediaDto.getId());
        media.setType(mediaDto.getType());
        media.setSourceType(mediaDto.getSource_type());
        media.setTitle(mediaDto.getTitle());
        media.setThumbnailPath(mediaDto.getThumbnailPath());
        return media;
    }
}
