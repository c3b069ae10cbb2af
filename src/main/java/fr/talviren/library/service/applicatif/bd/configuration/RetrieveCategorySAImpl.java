/*
 * Answers category queries by fetching Category objects from the business service and converting
 * each to a CategoryDto through the factory. findAll skips a null list and null items, while the
 * paged, by-id and criteria finders convert whatever they receive as is. Both collaborators are
 * protected fields that must be set before use.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import fr.talviren.library.contrainte.factory.dto.configuration.CategoryDtoFactory;
import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.service.metier.configuration.RetrieveCategorySM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveCategorySAImpl implements RetrieveCategorySA {

    // ========================
    // ATTRIBUTES
    // ========================

    protected RetrieveCategorySM retrieveCategorySM;

    protected CategoryDtoFactory categoryDtoFactory;

    // ========================
    // METHODS
    // ========================

    @Override
    public List<CategoryDto> findAll() {
        // A null list gives an empty DTO list and null categories are dropped, so the result can
        // be shorter than the source, e.g. [a, null, b] yields two DTOs.
        List<Category> categoryList = retrieveCategorySM.findAll();

        // Convert to DTO
        List<CategoryDto> categoryDtoList = new ArrayList<CategoryDto>();

        if (categoryList != null) {
            for (Category category : categoryList) {
                if (category != null) {
                    CategoryDto categoryDto = categoryDtoFactory.getInstance(category);
                    categoryDtoList.add(categoryDto);


                }
            }
        }

        return categoryDtoList;
    }

    @Override
    public List<CategoryDto> findAllPagination(int start, int limitSize) {
        // Unlike findAll, the list and its items are converted without null checks, so the
        // business service must return a non-null list here.
        List<Category> categoryList = retrieveCategorySM.findAllPagination(start, limitSize);

        // Convert to DTO
        List<CategoryDto> categoryDtoList = new ArrayList<CategoryDto>();
        for (Category category : categoryList) {
            CategoryDto categoryDto = categoryDtoFactory.getInstance(category);
            categoryDtoList.add(categoryDto);
        }
        return categoryDtoList;
    }

    @Override
    public CategoryDto findById(Long id) {
        // The category goes to the factory even when null, so the outcome for an unknown id
        // depends on the factory.
        Category category = retrieveCategorySM.findById(id);
        // Convert to DTO
        CategoryDto categoryDto = categoryDtoFactory.getInstance(category);
        return categoryDto;
    }

    @Override
    public List<CategoryDto> findAllByCriteria(Map<String, Object> map) {
        // The criteria map is passed through untouched, and the result is converted as in
        // findAllPagination, with no null filtering.
        List<Category> categoryList = retrieveCategorySM.findAllByCriteria(map);

        // Convert to DTO
        List<CategoryDto> categoryDtoList = new ArrayList<CategoryDto>();
        for (Category category : categoryList) {
            CategoryDto categoryDto = categoryDtoFactory.getInstance(category);
            categoryDtoList.add(categoryDto);
        }
        return categoryDtoList;
    }
}
