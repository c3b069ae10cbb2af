/*
 * Resolves display titles for news items. An article gets the label of its category, found in two
 * steps: first the article-to-category link, then the category itself. A broadcast gets the title
 * of its program, found through the broadcast's programId. Both detail lookups start from a new
 * empty DTO and keep the first match, so they return an object even when nothing matches.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.util.Log;

import fr.talviren.library.donnee.constante.news.ConstanteNews;
import fr.talviren.library.donnee.dto.wsresponse.article.CategoryArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveCategoryArticleSA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrieveNewsConfigurationSAImpl {

    protected RetrieveCategoryArticleSA retrieveCategoryArticleSA;

    protected RetrieveCategorySA retrieveCategorySA;

    protected RetrieveProgramDetailSA retrieveProgramDetailSA;

    /**
     * Every item's type must be non-null, and broadcast items must already carry broadcast
     * details, as set by fillNewsItems. Items of other types add no title, so the result can be
     * shorter than newsList and its indices need not line up with it.
     */
    public ArrayList<String> findNewsListConfigurationTitle(List<NewsItemDto> newsList) {
        ArrayList<String> title = new ArrayList<String>(newsList.size());
        for (NewsItemDto itemDto : newsList) {
            if (itemDto.getType().equals(ConstanteNews.ARTICLE)) {
                String label = findCategoryDetailForArticle(itemDto.getIdentifiant()).getLabel();
                title.add(label);

            } else if (itemDto.getType().equals(ConstanteNews.BROADCAST)) {
                String label = findProgramDetailForBroadcast(Long.valueOf(itemDto.getBroadcastDto().getProgramId())).getTitle();
                title.add(label);
            }

        }
        return title;
    }

    public CategoryDto findCategoryDetailForArticle(String idArticle) {
        CategoryDto categoryDto = new CategoryDto();

        Map<String, Object> criteria = new HashMap<String, Object>();
        // The link lookup takes the article id as the string passed in, while the category lookup
        // below takes a Long under "identifiant".
        criteria.put("id_article", idArticle);
        List<CategoryArticleDto> CategoryArticleList = retrieveCategoryArticleSA.findAllByCriteria(criteria);
        if (CategoryArticleList != null && CategoryArticleList.size() > 0) {
            Map<String, Object> criteria2 = new HashMap<String, Object>();
            // Only the first link found for the article is followed.
            criteria2.put("identifiant", Long.valueOf(CategoryArticleList.get(0).getCategories()));
            List<CategoryDto> CategoryList = retrieveCategorySA.findAllByCriteria(criteria2);
            if (CategoryList != null && CategoryList.size() > 0) {
                categoryDto = CategoryList.get(0);
                Log.e("findCategoryDetailForArticle", "categoryDto : " + categoryDto.getLabel());
            }
        }
        return categoryDto;
    }


    public ProgramDetailDto findProgramDetailForBroadcast(Long idProgramDetail) {
        // When no program matches, the caller gets this empty DTO, and its title is whatever a new
        // ProgramDetailDto holds.
        ProgramDetailDto programDetailDto = new ProgramDetailDto();
        Map<String, Object> criteria3 = new HashMap<String, Object>();
        criteria3.put("identifiant", idProgramDetail);
        List<ProgramDetailDto> programDetailDtoList = retrieveProgramDetailSA.findAllByCriteria(criteria3);
        if (programDetailDtoList != null && programDetailDtoList.size() > 0) {
            programDetailDto = programDetailDtoList.get(0);
        }
        return programDetailDto;


    }

}
