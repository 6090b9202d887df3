package user;

/**
 * The menu level a tracked click came from.
 */
public enum MenuType {
    NAVIGATION_TAB("navigation-tab"),
    CATEGORY_TAB("category-tab");

    private final String value;

    MenuType(String value) {
        this.value = value;
    }

    /**
     * The label sent with the event.
     */
    public String getValue() {
        return value;
    }
}
