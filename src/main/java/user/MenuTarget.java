package user;

/**
 * What a tracked menu click opened.
 */
public enum MenuTarget {
    MAIN_CATEGORY("main-category"),
    SUBCATEGORY("subcategory"),
    SHORTENED_CATEGORY("shortened-category");

    private final String value;

    MenuTarget(String value) {
        this.value = value;
    }

    /**
     * The label sent with the event.
     */
    public String getValue() {
        return value;
    }
}
