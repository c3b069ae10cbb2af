package fr.talviren.library.service.metier.commun;

/**
 * Interface CreateUpdateDeleteSM service metier creation modification et suppression des donn√©es
 *
 * @param <C> objet metier a creer
 */
public interface CreateUpdateDeleteSM<C> {

    /**
     * creation objet metier.
     *
     * @param entity entity a creer.
     */
    void create(C entity);

    /**
     * modification objet metier.
     *
     * @param entity entity a modifier.
     */
    void update(C entity);

    /**
     * suppression objet metier.
     *
     * @param entity entity a supprimer.
     */
    void delete(C entity);
}
