package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the Realtime Database's DataSnapshot (firebase-database is not served here): the
 * value of one node as read, mapped onto a class's public fields and setters by name.
 */
public class DataSnapshot {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String key;
    private final JsonNode value;

    DataSnapshot(String key, JsonNode value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null && !value.isNull() && !value.isMissingNode();
    }

    /** The node as an instance of the class, or null when the node holds nothing. */
    public <T> T getValue(Class<T> valueType) {
        if (!exists()) {
            return null;
        }
        try {
            return MAPPER.treeToValue(value, valueType);
        } catch (Exception e) {
            throw new DatabaseException("Failed to convert value of " + key + " to " + valueType.getName() + ": " + e.getMessage());
        }
    }
}
