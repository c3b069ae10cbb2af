/*
 * init must run before either find, since both read the two retrieval services it sets.
 * findCategory scans every stored category, and findContent asks for the items of one category and
 * scans them for the content id.
 */
package unnamed;

import android.content.Context;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySA;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySA;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the category and the news item that a deep link names, in the stored feeds.
 */
public class CategoryFinder {

    private RetrieveCategorySA categories;
    private RetrieveNewsByCategorySA news;

    public void init(Context context) {
        categories = RetrieveCategorySAImpl_.getInstance_(context);
        news = RetrieveNewsByCategorySAImpl_.getInstance_(context);
    }

    /** The category whose identifier or label (case ignored) is the given one, else null. */
    public CategoryDto findCategory(String idOrLabel) {
        // Null input and a null category list both give null, the same result as no match.
        if (idOrLabel == null) {
            return null;
        }
        List<CategoryDto> all = categories.findAll();
        if (all == null) {
            return null;
        }
        for (CategoryDto category : all) {
            // The identifier is compared exactly and the label without regard to case, so both
            // sport and SPORT find a category labelled Sport. The first match in findAll order
            // wins.
            if (idOrLabel.equals(category.getIdentifiant())
                    || (category.getLabel() != null && idOrLabel.equalsIgnoreCase(category.getLabel()))) {
                return category;
            }
        }
        return null;
    }

    /** The news item of the category with the given identifier, else null. */
    public NewsItemDto findContent(String categoryId, String contentId) {
        if (categoryId == null || contentId == null) {
            return null;
        }
        Map<String, Object> criteria = new HashMap<String, Object>();
        // The query is by category id only; the content id is matched in the loop below by exact
        // equality.
        criteria.put(NewsItemByCategory.IDCATEGORY, categoryId);
        for (NewsItemDto item : news.findAllByCriteria(criteria)) {
            if (contentId.equals(item.getIdentifiant())) {
                return item;
            }
        }
        return null;
    }
}
