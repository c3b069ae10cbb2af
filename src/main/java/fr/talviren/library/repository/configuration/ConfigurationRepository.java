package fr.talviren.library.repository.configuration;

import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.repository.commun.CommunRepository;

/**
 * Repository pour l'entity
 * {@link ConfigTalviRen}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link ConfigurationRepositoryImpl}
 */
public interface ConfigurationRepository extends CommunRepository<ConfigTalviRen, Long> {
}
