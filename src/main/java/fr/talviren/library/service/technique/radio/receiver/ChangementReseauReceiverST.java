package fr.talviren.library.service.technique.radio.receiver;

/**
 * Classe qui li l'état de la connection afin de pouvoir
 * activer ou desactiver le service
 */
public interface ChangementReseauReceiverST {
}
