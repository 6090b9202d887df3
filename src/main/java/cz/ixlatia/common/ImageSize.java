/*
 * Image size presets, each carrying a query fragment with a format setting and a width; for
 * example, LIST requests width 250.
 */
package cz.ixlatia.common;

public enum ImageSize {
    ICON("f=auto,w=100"),
    LIST("f=auto,w=250"),
    DETAIL("f=auto,w=500"),
    GALLERY("f=auto,w=1000"),
    PREMIUM_ANNOUNCEMENT("f=auto,w=120");

    private final String query;

    ImageSize(String query) {
        this.query = query;
    }

    public final String getQuery() {
        return query;
    }
}
