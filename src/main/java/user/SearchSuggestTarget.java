package user;

/**
 * What a tracked click on a search suggestion chose.
 */
public enum SearchSuggestTarget {
    PRODUCT("product"),
    ADD_TO_CART("add-to-cart"),
    CATEGORY("category");

    private final String value;

    SearchSuggestTarget(String value) {
        this.value = value;
    }

    /**
     * The label sent with the event.
     */
    public String getValue() {
        return value;
    }
}
