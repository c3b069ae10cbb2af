/*
 * Indexes the included resources of one response under a "type/id" key, so relationship
 * identifiers can be turned into the resources Gson read. Gson builds the index through the nested
 * Deserializer. Lookups hand back resources pointed at this same set, so chains of relationships
 * keep resolving.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The "included" resources of a response, by type and id. A resource found here is tied to this
 * same set, so relationships can be followed further (diffusion, then its show, then its station).
 */
@JsonAdapter(CruiserIncluded.Deserializer.class)
public class CruiserIncluded {

    private final Map<String, CruiserResource> resources = new HashMap<>();

    private static String key(String type, String id) {
        // For example, type "shows" and id "42" give the key "shows/42".
        return type + "/" + id;
    }

    public CruiserResource find(String type, String id) {
        CruiserResource resource = resources.get(key(type, id));
        if (resource != null) {
            // Done on every hit, so a resource reached through a relationship can resolve its own
            // relationships from this same set.
            resource.setIncluded(this);
        }
        return resource;
    }

    CruiserResource find(JsonObject identifier) {
        JsonElement type = identifier.get("type");
        JsonElement id = identifier.get("id");
        // An identifier that is missing type or id, or holds JSON null for either, resolves to
        // nothing instead of throwing.
        if (type == null || id == null || type.isJsonNull() || id.isJsonNull()) {
            return null;
        }
        return find(type.getAsString(), id.getAsString());
    }

    static class Deserializer implements JsonDeserializer<CruiserIncluded> {
        @Override
        public CruiserIncluded deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            CruiserIncluded included = new CruiserIncluded();
            // An absent or non-array included member yields an empty set, so every lookup simply
            // misses.
            if (json == null || !json.isJsonArray()) {
                return included;
            }
            for (JsonElement element : json.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject object = element.getAsJsonObject();
                CruiserResource resource = CruiserResource.fromJson(object, context);
                // Unknown types and resources without an id are dropped. A later resource with the
                // same type and id replaces the earlier one.
                if (resource != null && resource.getId() != null) {
                    included.resources.put(key(object.get("type").getAsString(), resource.getId()), resource);
                }
            }
            return included;
        }
    }
}
