/*
 * Maps NewsItemMostCommented domain objects to NewsItemDto by copying id into idBase, plus
 * identifiant, type and update date. idCategory is left unset.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.List;

public class NewsItemMostCommentedDtoFactoryImpl implements NewsItemMostCommentedDtoFactory {
    public NewsItemMostCommentedDtoFactoryImpl() {
    }

    @Override
    public NewsItemDto getInstance() {
        return new NewsItemDto();
    }

    @Override
    public NewsItemDto getInstance(NewsItemMostCommented pNewsItemMostCommented) {
        // Each call returns a new DTO, so callers never share a mapped instance.
        final NewsItemDto lNewsItemDto = new NewsItemDto();
        lNewsItemDto.setIdBase(pNewsItemMostCommented.getId());
        lNewsItemDto.setIdentifiant(pNewsItemMostCommented.getIdentifiant());
        lNewsItemDto.setType(pNewsItemMostCommented.getType());
        lNewsItemDto.setDateMiseAJour(pNewsItemMostCommented.getDateMiseAjour());

        return lNewsItemDto;
    }

    @Override
    public List<NewsItemDto> getInstance(List<NewsItemMostCommented> pListNewsItemMostCommented) {
        final List<NewsItemDto> lListNewsItemDto = new ArrayList<>();
        // Repeats the single-item mapping inline, so both must change together. Two inputs give
        // two DTOs in the same order and an empty list gives an empty list. A null list or a null
        // element throws NullPointerException.
        for (final NewsItemMostCommented lNewsItemMostCommented : pListNewsItemMostCommented) {
            final NewsItemDto lNewsItemDto = new NewsItemDto();
            lNewsItemDto.setIdBase(lNewsItemMostCommented.getId());
            lNewsItemDto.setIdentifiant(lNewsItemMostCommented.getIdentifiant());
            lNewsItemDto.setType(lNewsItemMostCommented.getType());
            lNewsItemDto.setDateMiseAJour(lNewsItemMostCommented.getDateMiseAjour());

            lListNewsItemDto.add(lNewsItemDto);
        }
        return lListNewsItemDto;
    }
}
