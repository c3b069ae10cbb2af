/*
 * Turns NewsItemDto records into NewsItemMostCommented entities by copying base id, identifiant
 * and type. A single DTO keeps its own update date, whereas a batch gets the dateMaj argument on
 * every entity, so all items saved together carry the same timestamp.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsItemMostCommentedFactoryImpl implements NewsItemMostCommentedFactory {
    @Override
    public NewsItemMostCommented getInstance() {
        return new NewsItemMostCommented();
    }

    @Override
    public NewsItemMostCommented getInstance(NewsItemDto newsItemMostCommentedSynchroDto) {
        NewsItemMostCommented newsItemMostCommented = new NewsItemMostCommented();

        newsItemMostCommented.setId(newsItemMostCommentedSynchroDto.getIdBase());
        newsItemMostCommented.setIdentifiant(newsItemMostCommentedSynchroDto.getIdentifiant());
        newsItemMostCommented.setType(newsItemMostCommentedSynchroDto.getType());
        // Unlike the batch form, the date here is whatever the DTO holds.
        newsItemMostCommented.setDateMiseAjour(newsItemMostCommentedSynchroDto.getDateMiseAJour());

        return newsItemMostCommented;
    }

    @Override
    public List<NewsItemMostCommented> getInstance(List<NewsItemDto> newsItemMostCommentedSynchroDtoList, Date dateMaj) {

        // The returned list is new and keeps input order. An empty input gives an empty list, and
        // a null list throws NullPointerException.
        List<NewsItemMostCommented> newsItemMostCommenteds = new ArrayList<NewsItemMostCommented>();
        for(NewsItemDto newsItemMostCommentedSynchroDto : newsItemMostCommentedSynchroDtoList) {
            NewsItemMostCommented newsItemMostCommented = new NewsItemMostCommented();

            newsItemMostCommented.setId(newsItemMostCommentedSynchroDto.getIdBase());
            newsItemMostCommented.setIdentifiant(newsItemMostCommentedSynchroDto.getIdentifiant());
            newsItemMostCommented.setType(newsItemMostCommentedSynchroDto.getType());
            // Example: three DTOs with different dates and dateMaj M give three entities all dated
            // M.
            newsItemMostCommented.setDateMiseAjour(dateMaj);

            newsItemMostCommenteds.add(newsItemMostCommented);
        }

        return newsItemMostCommenteds;
    }
}
