/*
 * Copies base id, identifiant and type from NewsItemDto records into new NewsItemUne entities. The
 * single form also takes the DTO's date, while the list form uses dateMaj for every item.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsItemUneFactoryImpl implements NewsItemUneFactory {
    @Override
    public NewsItemUne getInstance() {
        return new NewsItemUne();
    }

    @Override
    public NewsItemUne getInstance(NewsItemDto newsItemUneSynchroDto) {
        NewsItemUne newsItemUne = new NewsItemUne();

        newsItemUne.setId(newsItemUneSynchroDto.getIdBase());
        newsItemUne.setIdentifiant(newsItemUneSynchroDto.getIdentifiant());
        newsItemUne.setType(newsItemUneSynchroDto.getType());
        newsItemUne.setDateMiseAjour(newsItemUneSynchroDto.getDateMiseAJour());

        return newsItemUne;
    }

    @Override
    public List<NewsItemUne> getInstance(List<NewsItemDto> newsItemUneSynchroDtoList, Date dateMaj) {

        // Each call builds a fresh list in input order. An empty input gives an empty list, and a
        // null list throws NullPointerException.
        List<NewsItemUne> newsItemUnes = new ArrayList<NewsItemUne>();
        for(NewsItemDto newsItemUneSynchroDto : newsItemUneSynchroDtoList) {
            NewsItemUne newsItemUne = new NewsItemUne();

            newsItemUne.setId(newsItemUneSynchroDto.getIdBase());
            newsItemUne.setIdentifiant(newsItemUneSynchroDto.getIdentifiant());
            newsItemUne.setType(newsItemUneSynchroDto.getType());
            // The DTO's own date is dropped: two DTOs with dates D1 and D2 plus dateMaj M both get
            // M.
            newsItemUne.setDateMiseAjour(dateMaj);

            newsItemUnes.add(newsItemUne);
        }

        return newsItemUnes;
    }
}
