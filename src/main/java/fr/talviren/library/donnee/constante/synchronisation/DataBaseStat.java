package fr.talviren.library.donnee.constante.synchronisation;

/**
 * LOCKED and OPEN describe whether other database reads and writes may proceed.
 */
public class DataBaseStat {

	/**
	 * enumeration to know if the database is available for other reads and
	 * writes
	 */
	public static enum State {
		/**
		 * if in Progress
		 */
		LOCKED,
		/**
		 * if not in progress
		 */
		OPEN;
	}
}
