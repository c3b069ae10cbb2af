package com.dranelor.base.io.cache;

/**
 * Cette interface permet de gérer les différentes politiques de gestion des
 * caches (taille, méthode de nettoyage,...)
 * 
 * @param <T>
 *            l'élément contenu dans le cache
 */
public interface CacheManagingPolicy<T> {
	/**
	 * initalise la politique.
	 */
	public void init();

	/**
	 * Ajoute un élément de taille donnée.
	 * 
	 * @param element
	 *            l'élément
	 * @param elementSize
	 *            la taille de l'élément en Octets
	 * @return true si l'élément a pu être ajouté
	 */
	public boolean add(T element, long elementSize);

	/**
	 * Défini la taille maximum du cache.
	 * 
	 * @param maxSize
	 *            la taille maximum du cache en Octets
	 */
	public void setMaxCacheSize(long maxSize);

	/**
	 * Obtient la taille actuelle du cache
	 * 
	 * @return
	 */
	public long getActualSize();

	/**
	 * Nettoie le cache
	 */
	public void emptyCache();

	/**
	 * vide le cache jusqu'à une certaine indice de cache.
	 * 
	 * @param cleanIndex
	 */
	public void cleanCacheFrom(int cleanIndex);

	/**
	 * Obtient le nombre d'éléments dans le cache.
	 * 
	 * @return
	 */
	public int size();

	/**
	 * Indique si le cache est vide ou non.
	 * 
	 * @return
	 */
	public boolean isEmpty();

	/**
	 * Obtient le nom du répertoire contenant le cache.
	 * 
	 * @return
	 */
	public String getCacheDirectoryPath();
}
