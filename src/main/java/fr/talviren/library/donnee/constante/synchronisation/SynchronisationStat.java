package fr.talviren.library.donnee.constante.synchronisation;

/**
 * STOPED keeps its spelling; renaming it changes name() and valueOf() results for any stored or
 * compared text.
 */
public class SynchronisationStat {

	/**
	 * enumeration at synchronization status
	 */
	public static enum State {
		/**
		 * when the synchronization starts
		 */
		STARTED,
		/**
		 * when the synchronization stops
		 */
		STOPED,
		/**
		 * when synchronization is in progress
		 */
		IN_PROGRESS,
		/**
		 * if an error occurred during synchronization
		 */
		ERROR,
		/**
		 * when the synchronization is successful
		 */
		SUCCESS;
	}
}
