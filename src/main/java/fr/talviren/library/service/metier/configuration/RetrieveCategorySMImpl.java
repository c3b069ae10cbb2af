/*
 * Reads Category records by delegating each query to CategoryRepository and returning its result
 * as is, with no caching or transaction. Both fields must be assigned before use; a subclass fills
 * them from shared instances.
 */
package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.contrainte.factory.dto.configuration.CategoryDtoFactory;
import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.repository.configuration.CategoryRepository;

import java.util.List;
import java.util.Map;

/**
 * Implementation RetrieveCategorySM.
 *
 */
public class RetrieveCategorySMImpl implements RetrieveCategorySM {

    /** categoryRepository. */
    protected CategoryRepository categoryRepository;

    /** categoryDtoFactory. */
    protected CategoryDtoFactory categoryDtoFactory;

    @Override
    public List<Category> findAll() {
        return categoryRepository.findAll();
    }

    @Override
    public List<Category> findAllPagination(int page, int nombreElementParPage) {
        // The page number and page size are forwarded as given, so the repository decides how they
        // map to rows.
        return categoryRepository.findAllPagination(page, nombreElementParPage);
    }

    @Override
    public Category findById(Long id) {
        return categoryRepository.findById(id);
    }

    @Override
    public List<Category> findAllByCriteria(Map<String, Object> parameters) {
        return categoryRepository.findAllByCriteria(parameters);
    }
}
