package fr.talviren.library.donnee.dto.news;

import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

/**
 * Représente un article avec son status qui détérmine s'il est a la une ou non
 *
 */

public class NewsItemActualityUneDto {
    /**
     * si cette article est à la à la une ou non
     */
    private boolean isNewsUne;
    /**
     * l'article proprement dit
     */
    private NewsItemDto mNewsItemDto;

    /**
     * Plain flag carried with the article; false by default.
     */
    public boolean isNewsUne() {
        return isNewsUne;
    }

    public void setNewsUne(boolean isNewsUne) {
        this.isNewsUne = isNewsUne;
    }

    /**
     * The getter and setter names keep the field's m prefix and must be used exactly as named.
     */
    public NewsItemDto getmNewsItemDto() {
        return mNewsItemDto;
    }

    public void setmNewsItemDto(NewsItemDto mNewsItemDto) {
        this.mNewsItemDto = mNewsItemDto;
    }

}
