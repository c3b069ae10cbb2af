/*
 * Declares how CategoryDto objects are obtained: either as a blank instance or filled in from a
 * Category domain object.
 */
package fr.talviren.library.contrainte.factory.dto.configuration;

import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;

public interface CategoryDtoFactory {
	
	public CategoryDto getInstance();
	
	public CategoryDto getInstance(Category category);
}
