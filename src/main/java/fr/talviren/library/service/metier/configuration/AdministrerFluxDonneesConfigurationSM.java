package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;

/**
 * Write service that stores the configuration received from the data feed.
 */
public interface AdministrerFluxDonneesConfigurationSM {

    /**
     * Insert la configuration dans la base de données.
     * @param configuration version, couleur et les catégories est dans l'objet configuration.
     */
    void insererConfiguration(ConfigTalviRen configuration);

}
