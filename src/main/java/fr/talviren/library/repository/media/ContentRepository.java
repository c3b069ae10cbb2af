package fr.talviren.library.repository.media;

import fr.talviren.library.donnee.domainobject.media.Content;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link Content}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link ContentRepositoryImpl}
 */
public interface ContentRepository extends CommunRepository<Content, Long> {
}
