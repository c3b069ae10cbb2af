package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * Interface RetrieveCategorySM.
 *
 */
public interface RetrieveCategorySM extends RetrieveSM<Category, Long> {

}
