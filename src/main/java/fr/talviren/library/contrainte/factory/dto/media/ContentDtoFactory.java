/*
 * Declares how ContentDto objects are obtained: either blank or copied from a Content domain
 * object.
 */
package fr.talviren.library.contrainte.factory.dto.media;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;

public interface ContentDtoFactory {
	
	public ContentDto getInstance();
	
	public ContentDto getInstance(Content content);

}
