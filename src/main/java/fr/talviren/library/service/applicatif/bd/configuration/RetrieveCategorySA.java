/*
 * Declares the category read service: the generic RetrieveSA lookups, typed to CategoryDto results
 * keyed by Long ids.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveCategorySA extends RetrieveSA<CategoryDto, Long> {

}
