package fr.talviren.library.contrainte.factory.domainobject.programmes;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;

import java.util.List;

/**
 * Interface des factory CategoryProgramFactoryImpl
 *
 */
public interface CategoryProgramFactory {
    /**
     * Permet de récupérer une instance du domainObject CategoryProgram
     *
     * @return CategoryProgram
     */
    CategoryProgram getInstance();

    /**
     * Permet de récupérer une liste d'instance du domainObject CategoryProgram
     *
     * @param categories
     * @param idProgram
     * @return List<CategoryProgram>
     */
    List<CategoryProgram> getInstance(List<String> categories, String idProgram);
}
