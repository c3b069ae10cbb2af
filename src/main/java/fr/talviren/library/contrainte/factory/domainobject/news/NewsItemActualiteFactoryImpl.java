/*
 * Copies the base id, identifiant and type of NewsItemDto records onto new NewsItemActualite
 * entities. The single-item form keeps the DTO's own update date, while the list form stamps every
 * entity with one date supplied by the caller.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsItemActualiteFactoryImpl implements NewsItemActualiteFactory {
    @Override
    public NewsItemActualite getInstance() {
        return new NewsItemActualite();
    }

    @Override
    public NewsItemActualite getInstance(NewsItemDto newsItemActualiteSynchroDto) {
        NewsItemActualite newsItemActualite = new NewsItemActualite();

        newsItemActualite.setId(newsItemActualiteSynchroDto.getIdBase());
        newsItemActualite.setIdentifiant(newsItemActualiteSynchroDto.getIdentifiant());
        newsItemActualite.setType(newsItemActualiteSynchroDto.getType());
        newsItemActualite.setDateMiseAjour(newsItemActualiteSynchroDto.getDateMiseAJour());

        return newsItemActualite;
    }

    @Override
    public List<NewsItemActualite> getInstance(List<NewsItemDto> newsItemActualiteSynchroDtoList, Date dateMaj) {

        // Each call builds a new list. An empty input gives an empty list, and a null list throws
        // NullPointerException at the loop.
        List<NewsItemActualite> newsItemActualites = new ArrayList<NewsItemActualite>();
        // Duplicates are not merged: each DTO yields its own entity.
        for(NewsItemDto newsItemActualiteSynchroDto : newsItemActualiteSynchroDtoList) {
            NewsItemActualite newsItemActualite = new NewsItemActualite();

            newsItemActualite.setId(newsItemActualiteSynchroDto.getIdBase());
            newsItemActualite.setIdentifiant(newsItemActualiteSynchroDto.getIdentifiant());
            newsItemActualite.setType(newsItemActualiteSynchroDto.getType());
            // The DTO's own date is ignored here: DTO dates D1 and D2 with dateMaj M give two
            // entities both dated M.
            newsItemActualite.setDateMiseAjour(dateMaj);

            newsItemActualites.add(newsItemActualite);
        }

        return newsItemActualites;
    }
}
