package fr.talviren.library.donnee.dto.wsresponse.article;

import fr.talviren.library.donnee.dto.statusws.StatusWsDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Correspond à une Entité Allnews
 *
 */

public class NewsItemDto {
    /**
     * Identifiant de séquencer
     */
    public Long idBase;

    /**
     * identifiant de l'article (id de l'article pour les web service html) , id de l'etat de programme pour le webservice (broadcast)
     */
    @JsonProperty("id")
    public String identifiant;

    /**
     * type de ressource :Article, Broadcast, Stream ...
     */
    @JsonProperty("type")
    public String type;

    /**
     * date de la mise à jour de cette news
     */
    private Date dateMiseAJour;

    /**
     * Represente un index qui correspond à la catégorie de cette news
     */
    private String idCategory;

    /**
     * Article associé à cet AllNews
     */
    private ArticleDto articleDto;

    /**
     * Etat de broadcast associé à cet AllNews
     */
    private BroadcastDto broadcastDto;

    /**
     * Statut associé à cet AllNews (utilisé pour les messages de chargement ou erreurs)
     */
    StatusWsDto statusWsDto;

    /**
     * Not mapped from JSON; set locally.
     */
    public Date getDateMiseAJour() {
        return dateMiseAJour;
    }

    public void setDateMiseAJour(Date dateMiseAJour) {
        this.dateMiseAJour = dateMiseAJour;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    /**
     * Only one of article and broadcast is expected to be filled, according to type.
     */
    public ArticleDto getArticleDto() {
        return articleDto;
    }

    public void setArticleDto(ArticleDto articleDto) {
        this.articleDto = articleDto;
    }

    public BroadcastDto getBroadcastDto() {
        return broadcastDto;
    }

    public void setBroadcastDto(BroadcastDto broadcastDto) {
        this.broadcastDto = broadcastDto;
    }

    /**
     * Local sequence id, not read from JSON; null until the item has been stored.
     */
    public Long getIdBase() {
        return idBase;
    }

    public void setIdBase(Long idBase) {
        this.idBase = idBase;
    }

    /**
     * Holds an article id or a broadcast id depending on type, so it is unique only together with
     * type.
     */
    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    /**
     * Compared against ConstanteNews values by exact, case-sensitive equality when ids are
     * filtered.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Not mapped from JSON; carries loading or error messages for this item.
     */
    public StatusWsDto getStatusWsDto() {
        return statusWsDto;
    }

    public void setStatusWsDto(StatusWsDto statusWsDto) {
        this.statusWsDto = statusWsDto;
    }

}
