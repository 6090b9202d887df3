package app.agreement.model;

/**
 * Announcement list of status.
 */
public enum AnnouncementStatus
{
    /**
     * The announcement is available.
     */
    AVAILABLE("available"),

    /**
     * The announcement has been used.
     */
    USED("used"),

    /**
     * The announcement is unavailable.
     */
    UNAVAILABLE("unavailable");

    /**
     * String value for the announcement status
     */
    private final String textValue;

    /**
     * Constructor
     * @param textValue the text value for the status
     */
    AnnouncementStatus(final String textValue)
    {
        this.textValue = textValue;
    }

    /**
     * @see Enum#name()
     * @return The text value instead of the enum name
     */
    public final String getValue()
    {
        // This returns the lowercase text rather than name(), so USED gives "used".
        return this.textValue;
    }
}
