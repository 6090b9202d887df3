package app.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Data class for event extras.
 */
public final class EventExtras {

    /** Key-value map. */
    public final Map<String, Object> keyValueMap;

    /**
     * Constructor.
     *
     * @param keyValueMap key-value map
     */
    public EventExtras(HashMap keyValueMap) {
        // Keeps the caller's map itself, so lookups, equals and hashCode follow later changes to
        // that map.
        this.keyValueMap = keyValueMap;
    }

    /**
     * Static factory method for empty event extra.
     *
     * @return new event extra initialized with empty map
     */
    public static EventExtras empty() {
        // Each call gets a fresh mutable map, so extras built this way never share state.
        return new EventExtras(new HashMap<String, Object>());
    }

    /**
     * Gets extra value related to specified {@code key}.
     *
     * @param key      given key
     * @param fallback fallback value if not found
     * @param <T>      type of object to get
     * @return extra value related to given {@code key}, returns {@code fallback} value if key is missing
     */
    @SuppressWarnings("unchecked")
    public <T> T get(T fallback, String key) {
        // A key mapped to null counts as missing and yields fallback. The cast is unchecked, so a
        // value of another type fails only at the caller. For example, itemId stored as an Integer
        // makes getItemId throw ClassCastException, because that value is read as a Long.
        Object value = keyValueMap.get(key);
        return value != null ? (T) value : fallback;
    }

    /**
     * Creative.
     *
     * @return extra as string related to {@code "creative"} key or {@code ""} if not found
     */
    public String getCreative() {
        return get("", "creative");
    }

    /**
     * Price currency.
     *
     * @return extra as string related to {@code "priceCurrency"} key or {@code null} if not found
     */
    public String getPriceCurrency() {
        return get(null, "priceCurrency");
    }

    /**
     * Event name.
     *
     * @return extra as string related to {@code "event_name"} key or {@code ""} if not found
     */
    public String getEventName() {
        return get("", "event_name");
    }

    /**
     * Equality and hashCode depend only on the map contents. The class is final, so the
     * exact-class check matches instanceof.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null && this.getClass() == other.getClass()) {
                final EventExtras that = (EventExtras) other;
                return Objects.equals(keyValueMap, that.keyValueMap);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Item id.
     *
     * @return extra as long related to {@code "itemId"} key or {@code -1} if not found
     */
    public long getItemId() {
        return get(-1L, "itemId");
    }

    /**
     * Item name.
     *
     * @return extra as string related to {@code "itemName"} key or {@code null} if not found
     */
    public String getItemName() {
        return get(null, "itemName");
    }

    /**
     * Location.
     *
     * @return extra as string related to {@code "location"} key or {@code ""} if not found
     */
    public String getLocation() {
        return get("", "location");
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyValueMap);
    }

    /**
     * Product price.
     *
     * @return extra as double related to {@code "productPrice"} key or {@code 0} if not found
     */
    public double getProductPrice() {
        // The stored value must be a Double. An Integer here fails the cast.
        return get(0d, "productPrice");
    }

    /**
     * Quantity.
     *
     * @return extra as long related to {@code "quantity"} key or {@code 0} if not found
     */
    public long getQuantity() {
        // The stored value is read as a Number, so both Integer and Long values are converted to
        // long.
        return get((Number) 0, "quantity").longValue();
    }

    /**
     * Returns null when screenId is absent. A value stored under that key must be a ScreenId.
     */
    public ScreenId getScreenId() {
        return get(null, "screenId");
    }

    /**
     * Screen title.
     *
     * @return extra as string related to {@code "screenTitle"} key or {@code null} if not found
     */
    public String getScreenTitle() {
        return get(null, "screenTitle");
    }


    /**
     * Returns an empty string, not null, when type is absent.
     */
    public String getType() {
        return get("", "type");
    }

    @Override
    public String toString() {
        return "Extra{" +
                "keyValueMap=" + keyValueMap +
                '}';
    }
}
