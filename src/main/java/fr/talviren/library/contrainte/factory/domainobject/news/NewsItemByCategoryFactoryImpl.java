/*
 * Maps NewsItemDto records to NewsItemByCategory entities and back. The single-item form copies
 * id, identifiant, type, category and update date from the DTO. The batch form takes the category
 * and date from its arguments instead, so one call files every item under one category at one
 * time. The list conversion to DTOs hands each element to the single-item converter.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsItemByCategoryFactoryImpl implements NewsItemByCategoryFactory {
    @Override
    public NewsItemByCategory getInstance() {
        return new NewsItemByCategory();
    }

    @Override
    public NewsItemByCategory getInstance(NewsItemDto newsItemByCategoryDto) {
        NewsItemByCategory newsItemByCategory = new NewsItemByCategory();

        newsItemByCategory.setId(newsItemByCategoryDto.getIdBase());
        newsItemByCategory.setIdentifiant(newsItemByCategoryDto.getIdentifiant());
        newsItemByCategory.setType(newsItemByCategoryDto.getType());
        newsItemByCategory.setIdCategory(newsItemByCategoryDto.getIdCategory());
        newsItemByCategory.setDateMiseAjour(newsItemByCategoryDto.getDateMiseAJour());

        return newsItemByCategory;
    }

    @Override
    public List<NewsItemByCategory> getInstance(List<NewsItemDto> newsItemByCategoryDtos, String idCategory, Date dateMaj) {

        List<NewsItemByCategory> newsItemByCategories = new ArrayList<NewsItemByCategory>();
        // Each DTO gives its own entity. An empty list gives an empty result, and a null list
        // throws NullPointerException.
        for(NewsItemDto newsItemByCategoryDto : newsItemByCategoryDtos) {
            NewsItemByCategory newsItemByCategory = new NewsItemByCategory();

            // Only identifiant and type come from the DTO here; its own category and date are
            // replaced by idCategory and dateMaj.
            newsItemByCategory.setIdentifiant(newsItemByCategoryDto.getIdentifiant());
            newsItemByCategory.setType(newsItemByCategoryDto.getType());
            newsItemByCategory.setIdCategory(idCategory);
            newsItemByCategory.setDateMiseAjour(dateMaj);

            newsItemByCategories.add(newsItemByCategory);
        }

        return newsItemByCategories;
    }

    @Override
    public List<NewsItemDto> convertToDto(List<NewsItemByCategory> newsItemByCategories) {
        ArrayList<NewsItemDto> newsItemDtos = new ArrayList<NewsItemDto>();

        for(NewsItemByCategory newsItemByCategory : newsItemByCategories) {
            // Order is kept: the nth entity becomes the nth DTO.
            newsItemDtos.add(convertToDto(newsItemByCategory));
        }

        return newsItemDtos;
    }

    @Override
    public NewsItemDto convertToDto(NewsItemByCategory newsItemByCategory) {
        // Only identifiant, category and type are carried across; the entity's id and update date
        // are not copied to the DTO.
        NewsItemDto newsItemDto = new NewsItemDto();
        newsItemDto.setIdentifiant(newsItemByCategory.getIdentifiant());
        newsItemDto.setIdCategory(newsItemByCategory.getIdCategory());
        newsItemDto.setType(newsItemByCategory.getType());

        return newsItemDto;
    }
}
