/*
 * Declares an empty interface with no members, usable only as a type.
 */
package fr.talviren.library.service.technique.radio.receiver;

public interface MusicIntentReceiverST {
}
