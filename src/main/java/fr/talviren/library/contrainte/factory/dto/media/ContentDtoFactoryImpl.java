package fr.talviren.library.contrainte.factory.dto.media;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;

public class ContentDtoFactoryImpl implements ContentDtoFactory {
	
	/**
	 * Must be set before getInstance(Content) is called; the generated subclass sets it in init_.
	 */
	protected MediaDtoFactory mediaDtoFactory;

	@Override
	public ContentDto getInstance() {
		return new ContentDto();
	}

	@Override
	public ContentDto getInstance(Content content) {
		ContentDto contentDto = getInstance();
		
		contentDto.setHeight(content.getHeight());
		contentDto.setWidth(content.getWidth());
		contentDto.setSrc(content.getSrc());
		contentDto.setType(content.getType());
		contentDto.setTitle(content.getTitle());
		contentDto.setCopyright(content.getCopyright());
		// The media goes through MediaDtoFactory.getInstance(Media), so the nested DTO also gets
		// article and broadcast data and the publication-time fallback.
		contentDto.setMediaDto(mediaDtoFactory.getInstance(content.getMedia()));
		
		return contentDto;
	}

}
