package fr.talviren.library.repository.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.repository.commun.CommunRepository;

import java.util.Date;
import java.util.List;

/**
 * Repository for BroadcastDetail entities. The string "identifiant" and program_id columns serve
 * as lookup keys.
 */
public interface BroadcastRepository extends CommunRepository<BroadcastDetail, Long> {

    /**
     * Recuperation de l'entité par identifier et la trier par date de diffusion.
     * 
     * @param programId
     *            l'identifier de programme
     * @return list des émissions
     */
    List<BroadcastDetail> findByProgramId(String programId);

    /**
     * Suppression de l'entité correspondant à l'identifiant.
     * 
     * @param identifier
     *            l'identifiant.
     */
    void deleteByIdentifier(String identifier);

    /**
     * Retourner la date la plus recente de mise à jour des données.
     * 
     * @param entityIds
     *            l'ensemble d'identifiants d'entités.
     * @return La date la plus recente de mise à jour des données par rapport à l'ensemble d'identifiants d'entités.
     */
    Date getLastModifiedDate(List<String> entityIds);

    /**
     * Mettre à jour la colonne favoris d'une émission e fonction de leur programm_id.
     * 
     * @param programId
     *            L'identifier de programme d'une emission.
     */
    void setProgramFavorite(String programId, boolean isFavorite);

}
