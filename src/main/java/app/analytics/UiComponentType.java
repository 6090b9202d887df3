package app.analytics;

/**
 * Types of UI component.
 */
public enum UiComponentType {
    /** Header icon type. */
    HEADER_ICON("header-icon"),

    /** Chip type. */
    CHIP("chip");

    private final String value;

    UiComponentType(String value) {
        this.value = value;
    }

    /**
     * Returns the label, e.g. HEADER_ICON gives "header-icon".
     */
    public String getValue() {
        return value;
    }
}
