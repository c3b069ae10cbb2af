/*
 * Serves article reads by handing each query unchanged to ArticleRepository, with no caching or
 * filtering of its own.
 */
package fr.talviren.library.service.metier.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.repository.article.ArticleRepository;

import java.util.List;
import java.util.Map;

public class RetrieveArticleSMImpl implements RetrieveArticleSM  {

	protected ArticleRepository articleRepository;

	@Override
	public List<ArticleDetail> findAll() {
		return  articleRepository.findAll();
	}

    @Override
    public List<ArticleDetail> findAllPagination(int startIndex, int countElement) {
        // Paging values pass through as given, so their range and meaning are set by the
        // repository.
        return  articleRepository.findAllPagination(startIndex, countElement);
    }

    @Override
	public ArticleDetail findById(Long id) {
		return articleRepository.findById(id);
	}

	@Override
	public List<ArticleDetail> findAllByCriteria(Map<String, Object> parameters) {
		return articleRepository.findAllByCriteria(parameters);
	}
}
