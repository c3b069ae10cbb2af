package fr.talviren.library.donnee.dto.wsresponse.article;

import fr.talviren.library.donnee.dto.statusws.StatusWsDto;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Liste des ID d'article envoyés par le web service à la une
 *
 */

public class ArticleListDto {

    /**
     * allNews envoyé par le WS
     */
    @JsonProperty("news")
    public List<NewsItemDto> listNemsItem;

    /**
     * Statu de Web service
     */
    StatusWsDto statusWsDto;

    public List<NewsItemDto> getListNemsItem() {
        return listNemsItem;
    }

    /**
     * This setter name is misspelled and does not follow the bean pattern; the public field is
     * filled from the news key directly.
     */
    public void stetListNemsItem(List<NewsItemDto> listNemsItem) {
        this.listNemsItem = listNemsItem;
    }

    public StatusWsDto getStatusWsDto() {
        return statusWsDto;
    }

    /**
     * Not mapped from JSON; set after the call to carry its result.
     */
    public void setStatusWsDto(StatusWsDto statusWsDto) {
        this.statusWsDto = statusWsDto;
    }

}
