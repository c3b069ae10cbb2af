/*
 * Holds the articles of a web service response, read by Jackson into a list of ArticleDto.
 */
package fr.talviren.library.donnee.dto.wsresponse.article;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Liste des articles envoyés par le Web service
 *
 */

public class ArticleDetailListDto {

    /**
     * Filled from the JSON key "articles"; it stays null when that key is absent.
     */
    @JsonProperty("articles")
    private ArrayList<ArticleDto> listArticleDtos;


    public ArrayList<ArticleDto> getListArticleDto() {
        return listArticleDtos;
    }

    public void setListArticleDto(ArrayList<ArticleDto> listArticleDetailDto) {
        this.listArticleDtos = listArticleDetailDto;
    }
}
