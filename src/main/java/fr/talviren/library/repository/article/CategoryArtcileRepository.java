/*
 * Declares storage for CategoryArticle rows keyed by Long, adding bulk deletion by article.
 */
package fr.talviren.library.repository.article;

import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.repository.commun.CommunRepository;

public interface CategoryArtcileRepository extends CommunRepository<CategoryArticle, Long> {
    void deleteAllFromArticle(String articleIdentifier);
}
