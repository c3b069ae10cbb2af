/*
 * Holds one element of a highlight. Its position, model, title and body come from the JSON
 * attributes, and the item it points to is found through its relationships in the response's
 * included set.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Actuality;
import com.talviren.android.cruiserapi.publicapi.model.HighlightElement;

/**
 * HighlightElement resource of the API (JSON:API type "highlightElements"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserHighlightElement extends CruiserResource implements HighlightElement {

    public static final String TYPE = "highlightElements";

    /**
     * The HighlightElement of a single-item response.
     *
     * @throws CruiserDataException when the response holds no highlightElements
     */
    public static CruiserHighlightElement buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        CruiserHighlightElement item = response == null || response.data == null ? null : response.data.highlightElements;
        if (item == null) {
            throw new CruiserDataException("CruiserHighlightElement buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    /**
     * Boxed, so an element without a position reads as null rather than 0.
     */
    private Integer position;
    private String model;
    private String body;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    @Override
    public String getModel() {
        return model;
    }

    /**
     * The element's free text, when the editors gave one.
     */
    public String getBody() {
        return body;
    }

    @Override
    public Actuality getActuality() {
        // Relationships are tried in the order diffusion, article, show, and the first one the
        // included set resolves wins. A relationship that exists but was not included counts as
        // absent and moves on to the next.
        Object related = getRelated("diffusion");
        if (related == null) {
            related = getRelated("article");
        }
        if (related == null) {
            related = getRelated("show");
        }
        // A resource that is found but does not implement Actuality gives null without trying the
        // remaining relationships.
        return related instanceof Actuality ? (Actuality) related : null;
    }
}
