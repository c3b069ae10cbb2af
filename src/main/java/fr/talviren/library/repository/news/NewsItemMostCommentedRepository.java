package fr.talviren.library.repository.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link NewsItemMostCommented}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link NewsItemMostCommentedRepositoryImpl}
 */
public interface NewsItemMostCommentedRepository extends CommunRepository<NewsItemMostCommented, Long> {
}
