package fr.talviren.library.contrainte;

/**
 * Classe test uniquement
 * 
 *
 */
public class Personne {
	
	/**
	 * Public mutable static counter shared by every caller; nothing here guards concurrent access.
	 */
	public static int n = 0;

}
