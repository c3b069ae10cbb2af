package fr.talviren.library.service.technique.radio.receiver;

/**
 * Classe d'implémentation du receiver de la classe
 * {@link ChangementReseauReceiverST}
 * <p>
 * Cette classe utilise le mécanisme de Broadcast Receiver de l'OS
 * </p>
 *
 * @see ChangementReseauReceiverST
 */
public final class ChangementReseauReceiverSTImpl_ extends ChangementReseauReceiverSTImpl {

}
