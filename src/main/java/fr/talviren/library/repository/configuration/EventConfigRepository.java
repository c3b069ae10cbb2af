package fr.talviren.library.repository.configuration;

import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link EventConfig}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link EventConfigRepositoryImpl}
 */
public interface EventConfigRepository extends CommunRepository<EventConfig, Long> {
}
