package fr.talviren.library.service.technique.radio.receiver;

/**
 * Classe qui permet de récuperer des intents
 */
public interface RecupererIntentionReceiverST {
}
