/*
 * Builds CategoryProgram domain objects. It can return an empty one, or a list that pairs each
 * category string with one shared program id.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Implémentation de la classe CategoryProgramFactory
 *
 */
public class CategoryProgramFactoryImpl implements CategoryProgramFactory {

    @Override
    public CategoryProgram getInstance() {
        return new CategoryProgram();
    }

    @Override
    public List<CategoryProgram> getInstance(List<String> categories, String idProgram) {
        List<CategoryProgram> categoryProgramList = new ArrayList<CategoryProgram>();
        // The loop keeps input order and duplicates. For example, categories ["a","b"] with
        // idProgram "p" give two objects, ("a","p") then ("b","p"), and an empty list gives an
        // empty result.
        for (int i = 0; i < categories.size(); i++) {
            CategoryProgram categoryProgram = getInstance();
            categoryProgram.setCategorie(categories.get(i));
            categoryProgram.setIdProgram(idProgram);
            categoryProgramList.add(categoryProgram);
        }
        return categoryProgramList;
    }

}
