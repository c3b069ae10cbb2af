/*
 * Holds one result item resource. Its model attribute is a plain field, and its show, diffusion
 * and article are resolved from the response's included set when asked.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Article;
import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.ResultItem;
import com.talviren.android.cruiserapi.publicapi.model.Show;

/**
 * ResultItem resource of the API (JSON:API type "resultItems"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserResultItem extends CruiserResource implements ResultItem {

    public static final String TYPE = "resultItems";

    /**
     * The ResultItem of a single-item response.
     *
     * @throws CruiserDataException when the response holds no resultItems
     */
    public static CruiserResultItem buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response, null data, or data without a result item all raise
        // CruiserDataException.
        CruiserResultItem item = response == null || response.data == null ? null : response.data.resultItems;
        if (item == null) {
            throw new CruiserDataException("CruiserResultItem buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    /**
     * The model string is passed through unchanged; nothing here uses it to choose among show,
     * diffusion or article.
     */
    private String model;

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public Show getShow() {
        // Each of these three getters returns null on its own when its relationship is absent or
        // not included, and more than one can be non-null.
        return getRelated("show");
    }

    @Override
    public Diffusion getDiffusion() {
        return getRelated("diffusion");
    }

    @Override
    public Article getArticle() {
        return getRelated("article");
    }
}
