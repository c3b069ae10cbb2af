package fr.talviren.library.repository.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link NewsItemActualite}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link NewsItemActualiteRepositoryImpl}
 */
public interface NewsItemActualiteRepository extends CommunRepository<NewsItemActualite, Long> {
}
