/*
 * Holds the string keys for news content types and section names as public static fields.
 */
package fr.talviren.library.donnee.constante.news;

public class ConstanteNews {

	/**
	 * article .
	 */
	public static String ARTICLE = "article";

	/**
	 * broadcast .
	 */
	public static String BROADCAST = "broadcast";

	/**
	 * These fields are not final, so any code can reassign them at runtime.
	 */
	public static String RUBRIQUE = "Rubrique";

	public static String BREAKINGNEWS = "BreakingNews";

	public static String UNE = "Une";

	public static String NEWSACTU = "NewsActu";

	public static String MOSTCOMMENTED = "MostCommented";

	public static String MOSTREAD = "MostRead";

}
