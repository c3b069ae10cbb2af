package fr.talviren.library.commun.exception;

import java.io.Serializable;

/**
 * Shared contract for the library's exceptions: each exposes a unique identifier for tracing one
 * occurrence.
 */
public interface ICommunException extends Serializable {

	/**
	 * Retourne l'identifiant unique pour cette execption
	 * @return uuid
	 */
	String getUuid();
}
