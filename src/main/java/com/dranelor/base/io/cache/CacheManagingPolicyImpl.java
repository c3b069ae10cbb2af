package com.dranelor.base.io.cache;

import java.io.File;
import java.util.LinkedList;

/**
 * This class use a sort of LRU algorithm to manage the cached files within a
 * maximum size.
 * 
 */
public class CacheManagingPolicyImpl implements CacheManagingPolicy<String> {
	/** Suffixe de fichier pour le fichier de cartographie. */
	private static final String MAP_SUFFIX = ".map";

	/*
	 * Liste de noms de fichier. La tête est le plus récente et la queue le plus
	 * long emps non utilisé.
	 */
	private LinkedList<String> fileNameList;
	private String secondLevelCacheDir;
	private long actualSize;
	private long maxSize;

	public CacheManagingPolicyImpl(String cacheDir, long maxCacheSize) {
		fileNameList = new LinkedList<String>();
		secondLevelCacheDir = cacheDir;
		actualSize = 0;
		maxSize = maxCacheSize;
	}

	@Override
	public void init() {
		File directory = new File(secondLevelCacheDir);

		// Counts every file under the directory, including .map files and files left from earlier
		// runs.
		actualSize = calculateCacheSize(directory);
		// Every file name, .map files included, is appended in listFiles order, which carries no
		// usage order.
		initList(directory);

		// Cache verification :
		check();
	}

	@Override
	public boolean add(String key, long fileSize) {
		// A file larger than the whole limit is refused before the list or actualSize change.
		if (maxSize < fileSize)// au cas où la taille du fichier dépasse la
								// totalité du cache.
			return false;

		// A name already listed moves to the head without adding its size again, so the size
		// passed now is ignored.
		if (fileNameList.contains(key)) {
			fileNameList.remove(key);
		} else {
			actualSize += fileSize;
		}

		// Head is most recently used; eviction always cuts from the tail.
		fileNameList.addFirst(key);

		return check();
	}

	@Override
	public void cleanCacheFrom(int index) {
		File directory = new File(secondLevelCacheDir);
		int nbElementToDelete = 0;
		// The loop only deletes files and keeps indexes valid; the list is trimmed from the tail
		// afterwards by the same count. An index at or past the end removes nothing.
		int size = fileNameList.size();
		int i;

		// On colecte les fichiers à supprimer.
		for (i = index; i < size; i++) {
			findAndEraseFile(directory, fileNameList.get(i));
			nbElementToDelete++;
		}

		// On supprime les éléments de la liste correspondant.
		for (i = nbElementToDelete; i > 0; --i)
			fileNameList.removeLast();
	}

	/**
	 * Vérifie l'état du cache et organise le nettoyage si nécessaire.
	 * 
	 * @return vrai si le cache a été correctement nettoyé
	 */
	public boolean check() {
		int firstElementToClean;

		if (isCacheFull()) {
			// Commence le nettoyage du cache.
			firstElementToClean = getFirstIndexToRemove();

			if (firstElementToClean < 0)
				return false;

			cleanCacheFrom(firstElementToClean);
		}
		return true;
	}

	@Override
	public void emptyCache() {
		File dir = new File(secondLevelCacheDir);

		// Deletes files only; subdirectories stay.
		erase(dir);
		actualSize = 0;
		fileNameList.clear();
	}

	@Override
	public boolean isEmpty() {
		return fileNameList.isEmpty();
	}

	/**
	 * Obtient l'indice de {@link #fileNameList} du premier élément à supprimer.
	 * 
	 * @return -1 si aucun fichier n'a été trouvé à jeter
	 */
	public int getFirstIndexToRemove() {
		int size = fileNameList.size();
		int i;
		File dir = new File(secondLevelCacheDir);
		long fileSize, amountSize;

		amountSize = 0;
		// Walks from the head, the newest entry, summing each data file plus its .map file. It
		// returns the first index where the sum reaches maxSize, so that entry and all older ones
		// go. For example, with maxSize 100 and sizes 40, 50, 30, the sums are 40, 90, 120, so the
		// result is 2. If the sum never reaches maxSize the result is the list size, and nothing
		// is removed.
		for (i = 0; i < size; i++) {
			fileSize = findAndGetSizeFile(dir, fileNameList.get(i));
			if (fileSize == -1) { // Si la fonction ne reconnait pas le
									// fichier, il ya a un problème.
				size = -1;
				break;
			}

			amountSize += fileSize;

			// S'il n'y a plus de place pour le suivant, on jette les suivants.
			if (amountSize >= maxSize) {
				size = i;
				break;
			}
		}

		return size;
	}

	@Override
	public long getActualSize() {
		return actualSize;
	}

	@Override
	public String getCacheDirectoryPath() {
		return secondLevelCacheDir;
	}

	/**
	 * Accesseur.
	 */
	public LinkedList<String> getFileNameList() {
		return fileNameList;
	}

	@Override
	public void setMaxCacheSize(long size) {
		maxSize = size;
	}

	@Override
	public int size() {
		return fileNameList.size();
	}

	// ------------------------------------------------------------------------------
	//
	// PRIVATE METHODS SECTION
	//
	// ------------------------------------------------------------------------------

	/**
	 * Calcule la taille totale du dossier.
	 * 
	 * @param dir
	 *            le fichier dossier
	 * 
	 * @return la taille
	 */
	private long calculateCacheSize(File dir) {
		long size = 0;

		if (dir.isDirectory()) {
			File[] f = dir.listFiles();
			for (File i : f)
				size += calculateCacheSize(i);
			return size;
		} else {
			size += dir.length();
			return size;
		}

	}

	/**
	 * Efface le contenu du répertoire.
	 * 
	 * @param dir
	 *            le répertoire
	 * 
	 */
	private void erase(File dir) {
		if (dir.isDirectory()) {
			File[] f = dir.listFiles();
			for (File i : f)
				erase(i);
			return;
		} else {
			dir.delete();
		}
	}

	/**
	 * Recherche le fichier donné <code>filename</code> récursivement dans
	 * <code>dir</code> et le supprime.
	 * 
	 * On retire également la taille du fichier au cache (si trouvé).
	 * 
	 * @param dir
	 * @param filename
	 * 
	 * @return <code>true</code> s'il a trouvé le fichier
	 */
	private boolean findAndEraseFile(File dir, String filename) {
		if (dir.isDirectory()) {
			File[] f;

			f = dir.listFiles();
			for (File i : f) {
				if (findAndEraseFile(i, filename))
					return true;
			}
		} else { // identifie le fichier à nettoyer
			if (dir.getName().equals(filename)) {
				// The length is read before delete because a deleted file reports 0. The paired
				// .map file is subtracted and removed too; a missing one counts 0.
				actualSize -= dir.length();
				dir.delete();

				File mapFile = new File(dir.getPath() + MAP_SUFFIX);
				actualSize -= mapFile.length();
				mapFile.delete();

				return true;

			} else if (dir.getName().equals(filename + MAP_SUFFIX)) {
				actualSize -= dir.length();
				dir.delete();

				// A listed .map name removes its data file too, found by stripping the ".map"
				// suffix.
				File file = new File(dir.getPath().substring(0,
						dir.getPath().length() - MAP_SUFFIX.length()));
				actualSize -= file.length();
				file.delete();

				return true;
			}
		}
		return false;
	}

	/**
	 * Recherche le fichier donné <code>filename</code> récursivement dans
	 * <code>dir</code>.
	 * 
	 * @param dir
	 * @param filename
	 * 
	 * @return <code>-1</code> si aucun fichier n'est trouvé, sinon la taille de
	 *         <code>filename</code>.
	 */
	private long findAndGetSizeFile(File dir, String filename) {
		File mapFile;
		long mapFileLength, foundLength;

		if (dir.isDirectory()) {
			File[] f = dir.listFiles();
			for (File i : f) {
				foundLength = findAndGetSizeFile(i, filename);
				if (foundLength >= 0)
					return foundLength;
			}
		} else { // identifie le fichier à nettoyer
			if (dir.getName().equals(filename)) {
				// Obtient la taille du fichier et de son fichier cartographique
				// associé.
				mapFile = new File(dir.getPath() + MAP_SUFFIX);
				mapFileLength = mapFile.exists() ? mapFile.length() : 0;
				return dir.length() + mapFileLength;
			}
		}
		return -1;
	}

	/**
	 * Détermine si le cache a atteint sa taille limite.
	 * 
	 * @return <code>true</code> if the cache is full.
	 */
	private boolean isCacheFull() {
		// Full only when strictly above maxSize; a cache exactly at the limit is kept.
		return (maxSize < actualSize);
	}

	/**
	 * Traverse le dossier en cours avec un DFS et ajoute les fichiers trouvés à
	 * la {@link #fileNameList liste du cache}. La taille est déjà calculée par
	 * {@link #calculateCacheSize(File)}.
	 * 
	 * @param dir
	 * 
	 */
	private void initList(File dir) {
		if (dir.isDirectory()) {
			File[] f = dir.listFiles();
			for (File i : f)
				initList(i);
			return;
		} else {
			fileNameList.addLast(dir.getName());
		}
	}
}
