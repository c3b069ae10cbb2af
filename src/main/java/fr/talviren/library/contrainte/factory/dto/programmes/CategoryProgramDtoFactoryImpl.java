/*
 * Builds CategoryProgramItemDto objects, either blank or filled by copying three fields from a
 * CategoryProgram, and keeps no state between calls.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.donnee.dto.wsresponse.programmes.CategoryProgramItemDto;

/**
 * CategoryProgram DtoFactory
 */
public class CategoryProgramDtoFactoryImpl implements CategoryProgramDtoFactory {

    @Override
    public CategoryProgramItemDto getInstance() {
        return new CategoryProgramItemDto();
    }

    @Override
    public CategoryProgramItemDto getInstance(CategoryProgram categoryProgram) {
        // Each call makes a new DTO and copies categorie, idProgram and id one to one; a null
        // categoryProgram throws NullPointerException at the first getter.
        CategoryProgramItemDto categoryProgramItemDto = new CategoryProgramItemDto();
        categoryProgramItemDto.setCategorie(categoryProgram.getCategorie());
        categoryProgramItemDto.setIdProgram(categoryProgram.getIdProgram());
        categoryProgramItemDto.setId(categoryProgram.getId());

        return categoryProgramItemDto;
    }

}
