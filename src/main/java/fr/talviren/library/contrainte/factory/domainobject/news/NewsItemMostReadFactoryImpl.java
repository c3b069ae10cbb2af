/*
 * Creates NewsItemMostRead entities from NewsItemDto data, copying base id, identifiant and type
 * each time. The one-DTO method keeps the DTO's update date, while the list method overwrites it
 * with a single dateMaj for the whole batch.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsItemMostReadFactoryImpl implements NewsItemMostReadFactory {
    @Override
    public NewsItemMostRead getInstance() {
        return new NewsItemMostRead();
    }

    @Override
    public NewsItemMostRead getInstance(NewsItemDto newsItemMostReadSynchroDto) {
        NewsItemMostRead newsItemMostRead = new NewsItemMostRead();

        newsItemMostRead.setId(newsItemMostReadSynchroDto.getIdBase());
        newsItemMostRead.setIdentifiant(newsItemMostReadSynchroDto.getIdentifiant());
        newsItemMostRead.setType(newsItemMostReadSynchroDto.getType());
        newsItemMostRead.setDateMiseAjour(newsItemMostReadSynchroDto.getDateMiseAJour());

        return newsItemMostRead;
    }

    @Override
    public List<NewsItemMostRead> getInstance(List<NewsItemDto> newsItemMostReadSynchroDtoList, Date dateMaj) {

        // Each call returns a new list in input order. An empty input returns it empty, and a null
        // list throws NullPointerException.
        List<NewsItemMostRead> newsItemMostReads = new ArrayList<NewsItemMostRead>();
        // A null element throws NullPointerException at the first getter.
        for(NewsItemDto newsItemMostReadSynchroDto : newsItemMostReadSynchroDtoList) {
            NewsItemMostRead newsItemMostRead = new NewsItemMostRead();

            newsItemMostRead.setId(newsItemMostReadSynchroDto.getIdBase());
            newsItemMostRead.setIdentifiant(newsItemMostReadSynchroDto.getIdentifiant());
            newsItemMostRead.setType(newsItemMostReadSynchroDto.getType());
            // For example, DTOs dated D1 and D2 with dateMaj M both end up dated M.
            newsItemMostRead.setDateMiseAjour(dateMaj);

            newsItemMostReads.add(newsItemMostRead);
        }

        return newsItemMostReads;
    }
}
