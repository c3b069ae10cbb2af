/*
 * Declares conversions into Category: a blank instance, one Category from a CategoryDto, and the
 * full list of categories carried by a ConfigTalviRenDto.
 */
package fr.talviren.library.contrainte.factory.domainobject.configuration;

import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;

import java.util.List;

public interface CategoryFactory
{

    /**
     * @return Category
     */
    Category getInstance();

    List<Category> getInstance(ConfigTalviRenDto config);

    Category getInstance(CategoryDto category);

}
