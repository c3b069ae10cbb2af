package com.dranelor.base.io.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Cette classe représsente un gestionnaire de stockage de fichiers en
 * memoire et sur disque.
 * <p>
 * {@link FileCache} étend {@link AbstractFileCache} pour offrir un système de
 * stockage en disque et en mémoire.
 * </p>
 * <p>
 * Chaque fichier ajouté au cache, retourné ou doit etre identifie par sa clé
 * propre, qui est liee a un objet en cache. Si l'objet n'est pas trouve en
 * memoire, une deuxieme recherche sur disque se lance. En cas de non
 * trouve du fichier, aucun objet n'est retourné.
 * </p>
 */

public class FileCache extends AbstractFileCache<File> {
	/** Cache mémoire des fichiers. **/
	private Map<String, File> cache;
	/**
	 * Répertoire du cache disque.
	 **/
	private String secondLevelCacheDir;
	private CacheManagingPolicy cachePolicy;

	/**
	 * Crée une nouvelle instance FileCache dans le repertoire en paramètre avec
	 * la {@link CacheManagingPolicyImpl politique de cache par défaut}.
	 * 
	 * @param initialCapacity
	 * 
	 * @param concurrencyLevel
	 *            the concurrency.
	 */
	public FileCache(String baseDirectory, int initialCapacity,
			int concurrencyLevel) {
		this(baseDirectory, initialCapacity, concurrencyLevel, MAX_CACHE_SIZE);
	}

	/**
	 * Crée une nouvelle instance FileCache dans le repertoire donné la
	 * {@link CacheManagingPolicyImpl politique de cache par défaut}.
	 * 
	 * @param initialCapacity
	 * 
	 * @param concurrencyLevel
	 *            the concurrency.
	 * @param capacityMb
	 *            la capacité maximum du cache disqur en méga o
	 * 
	 */
	public FileCache(String baseDirectory, int initialCapacity,
			int concurrencyLevel, int capacityMb) {
		cache = new HashMap<String, File>();
		secondLevelCacheDir = baseDirectory + CACHE_DIRECTORY_NAME;
		new File(secondLevelCacheDir).mkdirs();

		cachePolicy = new CacheManagingPolicyImpl(secondLevelCacheDir,
				capacityMb * 1024 * 1024);
		// init scans the directory so files from earlier runs count against the limit.
		cachePolicy.init();
	}

	@Override
	public synchronized File get(final Object key) {
		File file;
		// Memory first, then disk; a disk hit is stored in the memory map.
		file = (cache.get((String) key));

		if (file == null) {// Chercher sur disque
			file = checkDiskCache((String) key);
		}
		return file;
	}

	private File checkDiskCache(final String key) {
		File file;
		file = getFile(key);
		if (file.exists()) {
			file.length();
			cache.put(key, file);
		} else {
			file = null;
		}
		return file;
	}

	// ------------------------------------------------------------
	// PUT OPERATIONS
	// ------------------------------------------------------------
	@Override
	public File put(String imageKey, File image) {
		return put(imageKey, image, new HashMap<String, String>());
	}

	@Override
	public synchronized File put(final String fileKey, final File file,
			final HashMap<String, String> infos) {
		// Keys with equal hashCode map to the same file, and a later put overwrites it.
		File cachedFile = getFile(fileKey);

		// Création du fichier
		try {
			// Copy errors are printed; the partial file is deleted and null is returned.
			cachedFile.createNewFile();
			FileOutputStream ostream = new FileOutputStream(cachedFile);
			FileInputStream istream = new FileInputStream(file);

			copy(istream, ostream);

			ostream.close();
			istream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			cachedFile.delete();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			cachedFile.delete();
			return null;
		}

		// The .map file is written before measuring so its size is counted in the policy total.
		saveInfo(cachedFile.getAbsolutePath() + ".map", infos); //$NON-NLS-1$

		// En cache
		cache.put(fileKey, cachedFile);
		// The policy tracks the bare hex name because it matches the file name getFile creates, so
		// eviction can find it on disk.
		String fileName = Integer.toHexString(fileKey.hashCode());

		// Ajout des infos de cache en disque
		File info = new File(cachedFile.getAbsolutePath() + ".map"); //$NON-NLS-1$

		// Ajout du fichier
		boolean answer = cachePolicy.add(fileName,
				cachedFile.length() + info.length());
		// Reached when file plus .map exceed the whole limit or eviction finds a listed file
		// missing. Both files and the memory entry are dropped and null is returned.
		if (!answer) {
			info.delete();
			cachedFile.delete();
			cache.remove(fileKey);
			cachedFile = null;
		}

		return cachedFile;
	}

	@Override
	public HashMap<String, String> getAttachedInfos(String key) {
		if (cache.get(key) == null) {
			// null only when no file exists on disk. Otherwise loadInfo returns an empty map on
			// any read error.
			if (checkDiskCache(key) == null) {
				return null; // no file
			}
		}

		return loadInfo(getFile(key).getAbsolutePath() + MAP_SUFFIX);
	}

	@Override
	public void putAll(Map<? extends String, ? extends File> t) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean containsKey(Object key) {
		return cache.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return cache.containsValue(value);
	}

	@Override
	public File remove(Object key) {
		// Removes the memory entry only; the disk file and its policy entry stay.
		File file = cache.remove(key);
		return file;
	}

	@Override
	public Set<String> keySet() {
		return cache.keySet();
	}

	@Override
	public Set<Map.Entry<String, File>> entrySet() {
		return cache.entrySet();
	}

	@Override
	public int size() {
		// size and isEmpty come from the policy's disk list, which also lists .map files, not from
		// the memory map.
		return cachePolicy.size();
	}

	@Override
	public boolean isEmpty() {
		return cachePolicy.isEmpty();
	}

	@Override
	public void clear() {
		cache.clear();
		cachePolicy.emptyCache();
	}

	@Override
	public Collection<File> values() {
		Collection<File> files = new ArrayList<File>();
		for (File file : cache.values())
			files.add(file);

		return files;
	}

	/**
	 * Efface le cache memoire sans affecter le disque.
	 */
	public void clearMemory() {
		cache.clear();
	}

	/**
	 * Efface le contenu de tous les fichiers en cache.
	 */
	public void eraseDiskCache() {
		cachePolicy.emptyCache();
	}

	/**
	 * Obtient le taile courante (en octets) du disque contenant les fichiers en
	 * cache.
	 * 
	 * @return la taille du cache disque
	 */
	public long getDiskCacheSize() {
		return cachePolicy.getActualSize();
	}

	/**
	 * Définit la politique de gestion du cache en cours. L'emplacement sur le
	 * disque est remplacé par celui de la {@link CacheManagingPolicy} donnée.
	 * 
	 * @param policy
	 */
	public void setCachePolicy(CacheManagingPolicy policy) {
		cachePolicy = policy;
		// The cache directory follows the new policy; init is not called here.
		secondLevelCacheDir = cachePolicy.getCacheDirectoryPath();
	}

	/**
	 * Obtient le lien vers le fichier dans le cache.
	 * 
	 * @param key
	 * 
	 * @return le fichier associé à la clé
	 */
	private File getFile(String key) {
		// Hex of the key's hashCode, e.g. 255 gives "ff".
		String imageName = Integer.toHexString(key.hashCode());
		return new File(secondLevelCacheDir + "/" + imageName); //$NON-NLS-1$
	}

	private void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		for (;;) {
			int count = in.read(buffer);
			if (count == -1)
				break;
			out.write(buffer, 0, count);
		}
	}

	/**
	 * Défini les infos pour le fichier.
	 * 
	 * @param file
	 *            le chemin vers le fichier
	 * @param infos
	 */
	private void saveInfo(String file, HashMap<String, String> infos) {
		try {
			FileOutputStream f_out = new FileOutputStream(file);

			ObjectOutputStream obj_out = new ObjectOutputStream(f_out);

			// Write errors are ignored, so the .map file may be absent and then measures 0.
			obj_out.writeObject(infos);
			obj_out.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Charge les infos pour le fichier.
	 * 
	 * @param file
	 *            le chemin vers le fichier
	 */
	private HashMap<String, String> loadInfo(String file) {
		HashMap<String, String> infos = null;
		try {
			FileInputStream f_in = new FileInputStream(file);

			ObjectInputStream obj_in = new ObjectInputStream(f_in);

			infos = (HashMap<String, String>) obj_in.readObject();
			obj_in.close();
		} catch (Exception e) {
			// Any read or cast failure yields an empty map instead of null.
			infos = new HashMap<String, String>();
		}
		return infos;
	}
}
