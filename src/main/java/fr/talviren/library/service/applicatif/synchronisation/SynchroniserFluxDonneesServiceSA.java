/*
 * Marker interface with no methods, implemented by the IntentService that runs synchronisation.
 */
package fr.talviren.library.service.applicatif.synchronisation;

public interface SynchroniserFluxDonneesServiceSA {

	}
