/*
 * Turns NewsItemByCategory domain objects into NewsItemDto, copying id, identifiant, type,
 * category id and update date. Unlike the Actualite, MostCommented, MostRead and Une factories, it
 * also sets idCategory.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

public class NewsItemByCategoryDtoFactoryImpl implements NewsItemByCategoryDtoFactory {
    public NewsItemByCategoryDtoFactoryImpl() {
    }

    @Override
    public NewsItemDto getInstance() {
        return new NewsItemDto();
    }

    @Override
    public NewsItemDto getInstance(NewsItemByCategory pNewsItemByCategory) {
        // getId is stored as idBase while identifiant is copied separately, so the DTO carries
        // both values.
        final NewsItemDto lNewsItemDto = new NewsItemDto();
        lNewsItemDto.setIdBase(pNewsItemByCategory.getId());
        lNewsItemDto.setIdentifiant(pNewsItemByCategory.getIdentifiant());
        lNewsItemDto.setType(pNewsItemByCategory.getType());
        lNewsItemDto.setIdCategory(pNewsItemByCategory.getIdCategory());
        lNewsItemDto.setDateMiseAJour(pNewsItemByCategory.getDateMiseAjour());

        return lNewsItemDto;
    }

    @Override
    public List<NewsItemDto> getInstance(List<NewsItemByCategory> pListNewsItemByCategory) {
        final List<NewsItemDto> lListNewsItemDto = new ArrayList<>();
        // Mirrors the single-item mapping inline, so a field added there must be added here too. A
        // null list throws NullPointerException from the loop, an empty one yields an empty list,
        // and order is kept.
        for (final NewsItemByCategory lNewsItemByCategory : pListNewsItemByCategory) {
            final NewsItemDto lNewsItemDto = new NewsItemDto();
            lNewsItemDto.setIdBase(lNewsItemByCategory.getId());
            lNewsItemDto.setIdentifiant(lNewsItemByCategory.getIdentifiant());
            lNewsItemDto.setType(lNewsItemByCategory.getType());
            lNewsItemDto.setIdCategory(lNewsItemByCategory.getIdCategory());
            lNewsItemDto.setDateMiseAJour(lNewsItemByCategory.getDateMiseAjour());

            lListNewsItemDto.add(lNewsItemDto);
        }
        return lListNewsItemDto;
    }
}
