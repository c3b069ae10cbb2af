package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.donnee.domainobject.configuration.Category;

import java.util.List;

/**
 * Write service that stores the category list received from the data feed.
 */
public interface AdministrerFluxDonneesCategorySM {

    /**
     * Insert les catégories dans la base de données.
     * @param categories categories a insérer.
     */
    void insererConfiguration(List<Category> categories);

}
