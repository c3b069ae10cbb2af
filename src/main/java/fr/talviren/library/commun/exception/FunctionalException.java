/*
 * Runtime exception that gives each instance a freshly generated random UUID string, returned by
 * getUuid so separate occurrences can be told apart; both constructors set the same fixed message.
 */
package fr.talviren.library.commun.exception;

import java.io.Serializable;
import java.util.UUID;

public class FunctionalException extends RuntimeException implements ICommunException, Serializable {

	/** SerialVersion */
	private static final long serialVersionUID = 5708442738240368785L;

	/** Identifiant Unique pour cette exception */
	private String uuid;

	public FunctionalException() {
		super("Erreur fonctionnelle");
		uuid = UUID.randomUUID().toString();
	}

	/**
	 * Constructeur de FunctionalException
	 * @param error
	 * @param args
	 */
	public FunctionalException(final Error error, final Object[] args) {
		super("Erreur fonctionnelle");
		// The identifier is generated exactly as in the no-argument constructor.
		uuid = UUID.randomUUID().toString();
	}

	@Override
	public String getUuid() {
		return uuid;
	}
}
