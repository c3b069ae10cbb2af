/*
 * Reads JSON:API resources into typed objects and resolves their relationships against one
 * response's included set. fromJson flattens a resource so Gson can fill subclass fields directly.
 * The getters of each subclass then call getRelated or getRelatedList, which look up identifiers
 * in the set given by setIncluded.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the API's resources. A JSON:API resource {"type", "id", "attributes", "relationships"}
 * is read into the subclass of its type with its attributes as fields (see CruiserDataItem). A
 * relationship {"data": {"type", "id"} | [...] | null} is resolved on demand from the included
 * resources of the response the resource came with, set by setIncluded; one that the response
 * did not include reads as null (to-one) or is left out (to-many).
 */
public abstract class CruiserResource {

    private String id;
    private Map<String, Relationship> relationships;
    /**
     * transient keeps Gson from reading or writing this field. It is set after parsing, either by
     * buildFromResponse or by CruiserIncluded.find.
     */
    private transient CruiserIncluded included;

    public String getId() {
        return id;
    }

    public void setIncluded(CruiserIncluded included) {
        this.included = included;
    }

    /**
     * @return the related resource, or null when there is no such relationship or it was not
     * included
     */
    @SuppressWarnings("unchecked")
    protected <T> T getRelated(String name) {
        Relationship relationship = relationships == null ? null : relationships.get(name);
        // Data that is missing, JSON null or an array reads as null here, as does any relationship
        // when no included set was given.
        if (relationship == null || included == null || relationship.data == null || !relationship.data.isJsonObject()) {
            return null;
        }
        // The cast is unchecked, so callers rely on the relationship naming a resource whose class
        // fits the type they ask for.
        return (T) included.find(relationship.data.getAsJsonObject());
    }

    /**
     * @return the related resources that were included, in relationship order; null when the
     * resource has no such relationship
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> getRelatedList(String name) {
        Relationship relationship = relationships == null ? null : relationships.get(name);
        // A missing relationship gives null, while a present one always gives a list, so callers
        // can tell the two cases apart.
        if (relationship == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        // Without an included set, or when the data is JSON null or a single object, the result is
        // an empty list.
        if (included == null || relationship.data == null || !relationship.data.isJsonArray()) {
            return list;
        }
        JsonArray refs = relationship.data.getAsJsonArray();
        for (JsonElement ref : refs) {
            // For example, identifiers for personalities 1, 2 and 3, where only 1 and 3 were
            // included, give the two-item list [1, 3].
            Object resource = ref.isJsonObject() ? included.find(ref.getAsJsonObject()) : null;
            if (resource != null) {
                list.add((T) resource);
            }
        }
        return list;
    }

    /**
     * One relationship of a resource: its data is a resource identifier, a list of them or null.
     */
    static class Relationship {
        JsonElement data;
    }

    /**
     * Reads a resource object into the class of its type, attributes as fields; null for a type
     * this client does not know.
     */
    static CruiserResource fromJson(JsonObject json, com.google.gson.JsonDeserializationContext context) {
        // A missing or non-string type is passed to classOf as null.
        String type = json.has("type") && json.get("type").isJsonPrimitive() ? json.get("type").getAsString() : null;
        Class<? extends CruiserResource> resourceClass = CruiserDataItem.classOf(type);
        // Types with no class return null, and CruiserIncluded's deserializer drops such entries.
        if (resourceClass == null) {
            return null;
        }
        // Attributes are lifted to the top level because the subclasses declare them as plain
        // fields. The JSON:API type is never copied, so a subclass field named type only gets an
        // attribute of that name.
        JsonObject flat = new JsonObject();
        JsonElement attributes = json.get("attributes");
        if (attributes != null && attributes.isJsonObject()) {
            for (Map.Entry<String, JsonElement> attribute : attributes.getAsJsonObject().entrySet()) {
                flat.add(attribute.getKey(), attribute.getValue());
            }
        }
        // Added after the attributes, so the resource id replaces any attribute also called id. A
        // missing id is stored as JSON null and leaves the field null.
        flat.add("id", json.get("id"));
        if (json.has("relationships")) {
            flat.add("relationships", json.get("relationships"));
        }
        // Gson's context applies the subclass's own field mappings, including the relationships
        // map.
        return context.deserialize(flat, resourceClass);
    }
}
