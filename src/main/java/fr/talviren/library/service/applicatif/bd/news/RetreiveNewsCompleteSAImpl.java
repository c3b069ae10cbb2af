/*
 * Attaches article or broadcast details to news items and prunes news lists in place.
 * fillNewsItems uses each item's type to pick the article or broadcast lookup service, queries it
 * by the item's identifier and stores the first match on the item. fillAndShrink runs that fill
 * first and then drops the items whose lookup found nothing. removeBreakingNews reads the article
 * details the fill has set, and removeNewsUneInActu removes from one list the items whose
 * identifier already appears in another.
 */
package fr.talviren.library.service.applicatif.bd.news;

import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetreiveNewsCompleteSAImpl {

    protected RetrieveArticleSA retrieveArticleDetailSA;

    protected RetrieveBroadcastSA retrieveBroadcastSA;


    /**
     * Get object associated with the NewsItem type
     */
    public void fillNewsItems(List<NewsItemDto> newsList) {


        if (newsList != null) {
            // Both criteria maps are reused across iterations, and put replaces the single
            // "identifiant" entry, so each query carries only the current item's id.
            Map<String, Object> criteriaBroadcast = new HashMap<String, Object>();
            Map<String, Object> criteriaArticle = new HashMap<String, Object>();
            for (NewsItemDto itemDto : newsList) {

                if (itemDto.getType() != null) {
                    if (itemDto.getType().equals(ConstanteNews.ARTICLE)) {
                        // Long.valueOf throws NumberFormatException when the identifier is not a
                        // decimal number, and that ends the whole fill.
                        criteriaArticle.put("identifiant", Long.valueOf(itemDto.getIdentifiant()));
                        List<ArticleDto> articleDto = retrieveArticleDetailSA.findAllByCriteria(criteriaArticle);
                        // Only the first match is kept, and a null or empty result leaves the item
                        // unfilled, which fillAndShrink then treats as missing.
                        if (articleDto != null && articleDto.size() > 0) {
                            itemDto.setArticleDto(articleDto.get(0));
                        }

                    } else if (itemDto.getType().equals(ConstanteNews.BROADCAST)) {
                        criteriaBroadcast.put("identifiant", Long.valueOf(itemDto.getIdentifiant()));
                        List<BroadcastDto> broadcastDto = retrieveBroadcastSA.findAllByCriteria(criteriaBroadcast);
                        if (broadcastDto != null && broadcastDto.size() > 0) {
                            itemDto.setBroadcastDto(broadcastDto.get(0));
                        }

                    }

                }
            }
        }
    }

    /**
     * Get object associated with the NewsItem type and remove it from the newsList if there is no articleDto or broadcastDto
     */
    public void fillAndShrink(List<NewsItemDto> newsList) {
        // Unlike fillNewsItems, this method dereferences newsList without a null check.
        fillNewsItems(newsList);
        for (int i = 0; i < newsList.size(); i++) {
            NewsItemDto itemDto = newsList.get(i);
            // Because && binds tighter than ||, this reads as: the type is non-null, and the item
            // is either an article without article details or a broadcast without broadcast
            // details. Items of any other type stay in the list.
            if (itemDto.getType() != null && (itemDto.getType().equals(ConstanteNews.ARTICLE) && itemDto.getArticleDto() == null
                    || itemDto.getType().equals(ConstanteNews.BROADCAST) && itemDto.getBroadcastDto() == null
                    )) {
                newsList.remove(i);
                // Stepping back makes the next pass check the element that shifted into slot i.
                // For example, with [missing, ok], index 0 is removed, i goes to -1 and then to 0,
                // and the ok item is still checked.
                i--;
            }
        }
    }

    /**
     * Remove breaking news from a newsList
     */
    public void removeBreakingNews(List<NewsItemDto> newsList) {
        for (int i = 0; i < newsList.size(); i++) {
            NewsItemDto itemDto = newsList.get(i);
            if (itemDto.getArticleDto() != null) {
                if (itemDto.getArticleDto().getBreakingNews()) {
                    newsList.remove(i);
                    i--;

                }

            }
        }
    }

    /**
     * Remove newsUnes item that are already in NewsActualites
     */
    public void removeNewsUneInActu(List<NewsItemDto> newsActualites, ArrayList<NewsItemDto> newsUnes) {
        for (int j = 0; j < newsUnes.size(); j++) {
            NewsItemDto itemUne = newsUnes.get(j);

            // Items match on identifier equality alone, whatever their type, and newsActualites is
            // not modified.
            for (NewsItemDto itemActu : newsActualites) {

                if (itemActu.getIdentifiant().equals(itemUne.getIdentifiant())) {
                    // After a removal the inner loop stops, so j is decremented once for one
                    // removal.
                    newsUnes.remove(j);

                    j--;
                    break;
                }
            }
        }

    }
}
