package fr.talviren.library.donnee.constante.video;

/**
 * STOP is documented as the released state, distinct from ERROR raised while streaming.
 */
public class VideoStat {

	/**
	 * enumeration of streaming video
	 */
	public static enum State {
		/**
		 * If the prepared video
		 */
		PREPARED,
		/**
		 * If released video
		 */
		STOP,
		/**
		 * if an error occurred during the process of streaming
		 */
		ERROR;
	}
}
