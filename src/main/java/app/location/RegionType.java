package app.location;

/**
 * Types of geographical regions.
 *
 * @property pathParam The corresponding path segment used in API endpoints.
 */
public enum RegionType {

    /**
     * Represents a top-level administrative area.
     */
    COUNTRY("countries"),

    /**
     * Represents a sub-level administrative area, typically within a country.
     */
    STATE("states");

    /**
     * The API-compatible path parameter associated with the region level.
     */
    private final String pathParam;

    /**
     * getPathParam returns this string unchanged, so changing a constant's string changes every
     * endpoint path built from it.
     */
    RegionType(String pathParam) {
        this.pathParam = pathParam;
    }

    /**
     * Retrieves the API path parameter associated with this region type.
     *
     * @return A string suitable for use within a URL path.
     */
    public final String getPathParam() {
        return pathParam;
    }

}
