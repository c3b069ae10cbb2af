package fr.talviren.library.service.metier.commun;

import java.util.List;
import java.util.Map;

/**
 * Interface RetrieveSM
 * 
 *
 * @param <C> objet a retourner dans la collection
 * @param <K> classe de la clef du critere
 */
public interface RetrieveSM<C, K> {

	/**
	 * Retourne tous les objets.
	 * 
	 * @return collection d'objets
	 */
	public List<C> findAll();

    /**
     * liste d'objet par pagination.
     *
     * @param page page souhaitee
     * @param nombreElementParPage nombre d'objet souhaite par page
     * @return collection d'objets paginee.
     */
    List<C> findAllPagination(int page, int nombreElementParPage);

	/**
	 * Retourne l'objet retrouve grace a sa clef.
	 * 
	 * @param id
	 *            clef du critere de recuperation de l'objet
	 * @return objet trouve
	 */
	public C findById(K id);

	/**
	 * Retourne un ensemble d'objet en fonction de parametre specifique.
	 * 
	 * @param parameters
	 *            listes de parametres pour une recuperation specifique
	 * @return collection d'objet trouve
	 */
	public List<C> findAllByCriteria(Map<String, Object> parameters);
}
