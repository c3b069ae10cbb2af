package fr.talviren.library.repository.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link NewsItemMostRead}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link NewsItemMostReadRepositoryImpl}
 */
public interface NewsItemMostReadRepository extends CommunRepository<NewsItemMostRead, Long> {
}
