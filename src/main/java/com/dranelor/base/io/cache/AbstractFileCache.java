package com.dranelor.base.io.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Cette classe abstraite implémente l'interface Map pour agir comme un cache
 * sur des fichiers.
 * <p>
 * Chaque objet à cacher possède une clé qui lui est propre et qui permet de
 * l'identifier de façon unique. On peut alors accéder au fichier asssocié à la
 * clé comme à une ressouce Map selon la méthode get(key).
 * </p>
 * 
 * @see java.util.Map
 */
public abstract class AbstractFileCache<T> implements Map<String, T> {
	/**
	 * Le répertoire par défaut utilisé pour stocker les fichiers en cache. Ce
	 * répertoire se trouve sous le base directory
	 */
	protected static final String CACHE_DIRECTORY_NAME = "/fileCache"; //$NON-NLS-1$

	/** Le suffix des fichiers utilisés pour garder les informations associées aux caches. */
	protected static final String MAP_SUFFIX = ".map"; //$NON-NLS-1$

	/**
	 * Options par défaut dans la création du cache : la taille
	 * maximum du cache disque en Méga octets.
	 */
	protected static final int MAX_CACHE_SIZE = 20;

	/**
	 * Subclasses append CACHE_DIRECTORY_NAME to their base directory. They also convert
	 * MAX_CACHE_SIZE from megabytes to bytes, so the default disk limit is 20 * 1024 * 1024 =
	 * 20971520 bytes.
	 */
	public AbstractFileCache() {
	}

	/**
	 * Ajoute un élément au cache avec des informations en entrée et retourne
	 * l'élément en cache.
	 * 
	 * @param key
	 * @param value
	 * @param infos
	 * 
	 * @return
	 */
	abstract public T put(String key, T value, HashMap<String, String> infos);

	/**
	 * fournit un hash map avec les informatins associées au fichier en cache.
	 * 
	 * @param key
	 * 
	 */
	abstract public HashMap<String, String> getAttachedInfos(String key);
}
