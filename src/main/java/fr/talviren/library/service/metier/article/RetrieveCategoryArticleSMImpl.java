/*
 * Serves category reads by passing each query unchanged to CategoryArtcileRepository. Empty lists
 * and missing ids come back exactly as the repository reports them.
 */
package fr.talviren.library.service.metier.article;

import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.repository.article.CategoryArtcileRepository;

import java.util.List;
import java.util.Map;

public class RetrieveCategoryArticleSMImpl implements RetrieveCategoryArticleSM  {

	protected CategoryArtcileRepository categoryArtcileRepository;

	@Override
	public List<CategoryArticle> findAll() {
		return  categoryArtcileRepository.findAll();
	}

    @Override
    public List<CategoryArticle> findAllPagination(int startIndex, int countElement) {
        return categoryArtcileRepository.findAllPagination(startIndex, countElement);
    }

    @Override
	public CategoryArticle findById(Long id) {
		return categoryArtcileRepository.findById(id);
	}

	@Override
	public List<CategoryArticle> findAllByCriteria(Map<String, Object> parameters) {
		// The criteria map goes to the repository untouched, so its keys must match what the
		// repository expects.
		return categoryArtcileRepository.findAllByCriteria(parameters);
	}
}
