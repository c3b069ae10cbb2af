package fr.talviren.library.repository.configuration;

import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link Category}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link CategoryRepositoryImpl}
 */
public interface CategoryRepository extends CommunRepository<Category, Long> {
}
