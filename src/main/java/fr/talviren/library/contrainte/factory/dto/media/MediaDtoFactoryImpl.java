/*
 * Converts Media domain objects into MediaDto objects. Only the single-Media method goes deep: it
 * copies the flat fields, attaches article and broadcast DTOs built by the two injected factories,
 * and fills a missing publication time from them. Each of the three list methods copies flat
 * fields per media on its own, with no nested DTOs and no fallback time. They differ only in
 * whether idBase is set.
 */
package fr.talviren.library.contrainte.factory.dto.media;

import fr.talviren.library.contrainte.factory.dto.article.ArticleDetailDtoFactory;
import fr.talviren.library.contrainte.factory.dto.broadcast.BroadcastDtoFactory;
import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.donnee.domainobject.media.Media;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;

import java.util.ArrayList;
import java.util.List;

public class MediaDtoFactoryImpl implements MediaDtoFactory {

	/**
	 * Set by the generated subclass's init_, like the field below. The single-Media method needs
	 * both once a media has broadcast or article details.
	 */
	protected BroadcastDtoFactory broadcastDtoFactory;
	
	protected ArticleDetailDtoFactory articleDetailDtoFactory;
	
	@Override
	public MediaDto getInstance() {
		return new MediaDto();
	}
	
	@Override
	public MediaDto getInstance(Media media){
		MediaDto mediaDto = getInstance();
		
		mediaDto.setSource_type(media.getSourceType());
		mediaDto.setThumbnailPath(media.getThumbnailPath());
		mediaDto.setTitle(media.getTitle());
		mediaDto.setType(media.getType());
		mediaDto.setIdBase(media.getId());
		mediaDto.setPublication_time(media.getPublication_time());
		// The DTO id takes getId_daylimotion, while getId went into idBase above.
		mediaDto.setId(media.getId_daylimotion());
		
		// The article is handled before the broadcast, so its publication time wins. For example,
		// with no media time, an article time T1 and a broadcast start T2, the DTO gets T1. The
		// start time applies only when both the media time and the article time are null.
		if(media.getArticleDetail()!=null){
			ArticleDto articlePojo = articleDetailDtoFactory.getInstance(media.getArticleDetail());
			// A null article DTO leaves both the article field and the publication time untouched.
			if(articlePojo!=null){
				mediaDto.setArticleDto(articlePojo);
				if(mediaDto.getPublication_time()==null){
					mediaDto.setPublication_time(articlePojo.getPublicationTime());
				}	
			}
		}
		if(media.getBroadcastDetail()!=null){
			BroadcastDto broadcastDto = broadcastDtoFactory.getInstance(media.getBroadcastDetail());
			if(broadcastDto!=null){
				mediaDto.setBroadcastDto(broadcastDto);
				if(mediaDto.getPublication_time()==null){
					mediaDto.setPublication_time(broadcastDto.getStartTime());
				}
			}
		}
		
				
										
		return mediaDto;
	}

	
	/**
	 * Copies each media of the broadcast detail in order; unlike the other two list methods, it
	 * does not set idBase. A null detail or a null media list throws a NullPointerException.
	 */
	@Override
	public List<MediaDto> getInstance(BroadcastDetail broadcastDetail) {
		
		List<MediaDto> mediasDto = new ArrayList<MediaDto>();
		
        for(Media media : broadcastDetail.getMedia()) {
        	MediaDto mediaDto = getInstance();
        	
        	mediaDto.setSource_type(media.getSourceType());
        	mediaDto.setThumbnailPath(media.getThumbnailPath());
        	mediaDto.setTitle(media.getTitle());
        	mediaDto.setType(media.getType());
        	mediaDto.setId(media.getId_daylimotion());
        	mediaDto.setPublication_time(media.getPublication_time());
        	
            mediasDto.add(mediaDto);
        }
        
        return mediasDto;
	
		}

	/**
	 * Does the same flat copy for the media of an article detail, here including idBase; no nested
	 * DTOs are built.
	 */
	@Override
	public List<MediaDto> getInstance(ArticleDetail articleDetail) {
		List<MediaDto> mediasDto = new ArrayList<MediaDto>();
		
        for(Media media : articleDetail.getMedia()) {
        	MediaDto mediaDto = getInstance();
        	
        	mediaDto.setSource_type(media.getSourceType());
        	mediaDto.setThumbnailPath(media.getThumbnailPath());
        	mediaDto.setTitle(media.getTitle());
        	mediaDto.setType(media.getType());
        	mediaDto.setId(media.getId_daylimotion());
        	mediaDto.setIdBase(media.getId());
        	mediaDto.setPublication_time(media.getPublication_time());
        	
            mediasDto.add(mediaDto);
        }
        
        return mediasDto;
	
		}

	/**
	 * Copies each media of the list in order. Unlike getInstance(Media), nothing is nested and no
	 * fallback publication time is applied, and a null list throws rather than giving an empty
	 * one.
	 */
	@Override
	public List<MediaDto> getInstance(List<Media> medias) {
		List<MediaDto> mediasDto = new ArrayList<MediaDto>();
		
        for(Media media : medias) {
        	MediaDto mediaDto = getInstance();
        	
        	mediaDto.setSource_type(media.getSourceType());
        	mediaDto.setThumbnailPath(media.getThumbnailPath());
        	mediaDto.setTitle(media.getTitle());
        	mediaDto.setType(media.getType());
        	mediaDto.setIdBase(media.getId());
        	mediaDto.setId(media.getId_daylimotion());
        	mediaDto.setPublication_time(media.getPublication_time());
        	
            mediasDto.add(mediaDto);
        }
        
        return mediasDto;
	}
}
