/*
 * Builds Category objects by copying the DTO's base id, its identifiant passed through
 * Long.valueOf, and its label onto blank instances from getInstance().
 */
package fr.talviren.library.contrainte.factory.domainobject.configuration;

import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;

import java.util.ArrayList;
import java.util.List;

public class CategoryFactoryImpl implements CategoryFactory
{

    @Override
    public Category getInstance()
    {
        return new Category();
    }

    @Override
    public Category getInstance(CategoryDto category)
    {
        Category categorie = getInstance();
        categorie.setId(category.getIdBase());
        categorie.setIdentifiant(Long.valueOf(category.getIdentifiant()));
        categorie.setLabel(category.getLabel());
        return categorie;
    }

    @Override
    public List<Category> getInstance(ConfigTalviRenDto config)
    {
        List<Category> listCategory = new ArrayList<Category>();
        // The categories are copied into a new list before looping, so the loop walks a snapshot;
        // the ArrayList constructor throws NullPointerException if getCategories() returns null,
        // so config must carry a category list, even an empty one.
        List<CategoryDto> listCategoryDto = new ArrayList<CategoryDto>(config.getCategories());

        // Each DTO maps to one Category in the same order, so three DTOs give a three-element
        // list.
        for (CategoryDto category : listCategoryDto)
        {
            Category categorie = getInstance();
            categorie.setId(category.getIdBase());
            categorie.setIdentifiant(Long.valueOf(category.getIdentifiant()));
            categorie.setLabel(category.getLabel());
            listCategory.add(categorie);
        }
        return listCategory;
    }
}
