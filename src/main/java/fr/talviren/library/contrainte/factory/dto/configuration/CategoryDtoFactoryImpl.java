/*
 * Maps a Category onto a CategoryDto. The filled variant starts from the blank instance given by
 * the no-argument method and then copies three fields into it.
 */
package fr.talviren.library.contrainte.factory.dto.configuration;

import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;

public class CategoryDtoFactoryImpl implements CategoryDtoFactory {

	@Override
	public CategoryDto getInstance() {
		return new CategoryDto();
	}

	@Override
	public CategoryDto getInstance(Category category) {
		CategoryDto categoryDto = getInstance();
		
		categoryDto.setIdBase(category.getId());
		// The identifiant goes through String.valueOf because the DTO setter takes text.
		categoryDto.setIdentifiant(String.valueOf(category.getIdentifiant()));
		categoryDto.setLabel(category.getLabel());
		
		
		return categoryDto;
	}

}
