/*
 * Enum with one constant, HOMEPAGE, whose getValue returns the lowercase text "homepage".
 */
package app.analytics;

/**
 * Event origins.
 */
public enum HomepageOrigin {

    /** Homepage origin. */
    HOMEPAGE("homepage");

    private final String value;

    HomepageOrigin(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
