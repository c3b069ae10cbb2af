package fr.talviren.library.repository.article;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.repository.commun.CommunRepository;

import java.util.Date;
import java.util.List;

/**
 * Repository for ArticleDetail entities. Lookups here use the string "identifiant" column, not the
 * Long primary key.
 */
public interface ArticleRepository extends CommunRepository<ArticleDetail, Long> {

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
}
