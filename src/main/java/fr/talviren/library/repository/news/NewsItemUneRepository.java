package fr.talviren.library.repository.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link NewsItemUne}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link NewsItemUneRepositoryImpl}
 */
public interface NewsItemUneRepository extends CommunRepository<NewsItemUne, Long> {
}
