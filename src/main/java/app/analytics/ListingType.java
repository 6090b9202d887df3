package app.analytics;

/**
 * Categories of listing types.
 */
public enum ListingType {

    /** Product listing. */
    PRODUCT("product"),

    /** Category listing. */
    CATEGORY("category");

    private final String value;

    ListingType(String value) {
        this.value = value;
    }

    /**
     * Returns the lowercase label, e.g. PRODUCT gives "product".
     */
    public String getValue() {
        return value;
    }
}
