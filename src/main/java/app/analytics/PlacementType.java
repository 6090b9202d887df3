package app.analytics;

/**
 * Placement types.
 */
public enum PlacementType {

    /** Float type. */
    FLOAT("Float"),

    /** Tooltip type. */
    TOOLTIP("Tooltip"),

    /** Review type. */
    REVIEW("Review"),

    /** Top banner type. */
    TOP_BANNER("Top Banner"),

    /** Clubs type. */
    CLUBS("Clubs"),

    /** Common type. */
    COMMON("Common");

    private final String value;

    PlacementType(String value) {
        this.value = value;
    }

    /**
     * Returns the spaced title-case label, not the enum name. For example, TOP_BANNER gives "Top
     * Banner".
     */
    public String getValue() {
        return value;
    }
}
