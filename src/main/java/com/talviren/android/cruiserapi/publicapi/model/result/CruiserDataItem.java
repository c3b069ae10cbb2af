/*
 * Gives each entry of a response's data one object with a slot for every known resource type. The
 * class-level JsonAdapter makes Gson build it with the nested Deserializer. The Deserializer hands
 * parsing to CruiserResource.fromJson, then stores the result both in resource and in the one
 * typed field that matches its class. buildFromResponse methods such as CruiserArticle's read
 * those typed fields. classOf maps a JSON:API type string to its class.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * One resource of a response's "data": the field named after its JSON:API type holds it (a
 * "diffusions" resource in diffusions...), the others stay null; resource holds it whatever its
 * type, and is null for a type this client does not know.
 */
@JsonAdapter(CruiserDataItem.Deserializer.class)
public class CruiserDataItem {

    /**
     * Set for any known type, so code that accepts any resource can read it without checking each
     * typed field.
     */
    public CruiserResource resource;

    /**
     * Field names match the JSON:API type strings, e.g. articles for "articles". After
     * deserialization at most one of these fields is non-null.
     */
    public CruiserArticle articles;
    public CruiserDiffusion diffusions;
    public CruiserEvent events;
    public CruiserHighlight highlights;
    public CruiserHighlightElement highlightElements;
    public CruiserManifestation manifestations;
    public CruiserPath paths;
    public CruiserPersonality personalities;
    public CruiserPodcast podcasts;
    public CruiserResultItem resultItems;
    public CruiserShow shows;
    public CruiserStation stations;
    public CruiserStep steps;
    public CruiserTaxonomy taxonomies;
    public CruiserTrack tracks;

    /**
     * Returns null for a null or unknown type; e.g. "articles" gives CruiserArticle.class. Adding
     * a resource type needs a case here, a field above and a branch in deserialize.
     */
    static Class<? extends CruiserResource> classOf(String type) {
        if (type == null) {
            return null;
        }
        // The case labels are the TYPE constants, which are compile-time constant Strings, so each
        // class's TYPE sets the text matched here.
        switch (type) {
            case CruiserArticle.TYPE: return CruiserArticle.class;
            case CruiserDiffusion.TYPE: return CruiserDiffusion.class;
            case CruiserEvent.TYPE: return CruiserEvent.class;
            case CruiserHighlight.TYPE: return CruiserHighlight.class;
            case CruiserHighlightElement.TYPE: return CruiserHighlightElement.class;
            case CruiserManifestation.TYPE: return CruiserManifestation.class;
            case CruiserPath.TYPE: return CruiserPath.class;
            case CruiserPersonality.TYPE: return CruiserPersonality.class;
            case CruiserPodcast.TYPE: return CruiserPodcast.class;
            case CruiserResultItem.TYPE: return CruiserResultItem.class;
            case CruiserShow.TYPE: return CruiserShow.class;
            case CruiserStation.TYPE: return CruiserStation.class;
            case CruiserStep.TYPE: return CruiserStep.class;
            case CruiserTaxonomy.TYPE: return CruiserTaxonomy.class;
            case CruiserTrack.TYPE: return CruiserTrack.class;
            default: return null;
        }
    }

    static class Deserializer implements JsonDeserializer<CruiserDataItem> {
        @Override
        public CruiserDataItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            CruiserDataItem item = new CruiserDataItem();
            // A JSON null or a non-object (array, primitive) yields an item with every field null
            // instead of failing.
            if (json == null || !json.isJsonObject()) {
                return item;
            }
            // Parsing is handed to CruiserResource.fromJson with the same deserialization context.
            CruiserResource resource = CruiserResource.fromJson(json.getAsJsonObject(), context);
            item.resource = resource;
            // The else-if chain sets exactly one typed field. A null resource fails every
            // instanceof test, so only resource is assigned, and it is null.
            if (resource instanceof CruiserArticle) item.articles = (CruiserArticle) resource;
            else if (resource instanceof CruiserDiffusion) item.diffusions = (CruiserDiffusion) resource;
            else if (resource instanceof CruiserEvent) item.events = (CruiserEvent) resource;
            else if (resource instanceof CruiserHighlight) item.highlights = (CruiserHighlight) resource;
            else if (resource instanceof CruiserHighlightElement) item.highlightElements = (CruiserHighlightElement) resource;
            else if (resource instanceof CruiserManifestation) item.manifestations = (CruiserManifestation) resource;
            else if (resource instanceof CruiserPath) item.paths = (CruiserPath) resource;
            else if (resource instanceof CruiserPersonality) item.personalities = (CruiserPersonality) resource;
            else if (resource instanceof CruiserPodcast) item.podcasts = (CruiserPodcast) resource;
            else if (resource instanceof CruiserResultItem) item.resultItems = (CruiserResultItem) resource;
            else if (resource instanceof CruiserShow) item.shows = (CruiserShow) resource;
            else if (resource instanceof CruiserStation) item.stations = (CruiserStation) resource;
            else if (resource instanceof CruiserStep) item.steps = (CruiserStep) resource;
            else if (resource instanceof CruiserTaxonomy) item.taxonomies = (CruiserTaxonomy) resource;
            else if (resource instanceof CruiserTrack) item.tracks = (CruiserTrack) resource;
            // The item itself is never null from here; an unusable payload shows up as null fields
            // instead.
            return item;
        }
    }
}
