package app.agreement.model;

import cz.ixlatia.ds.components.announcement.AnnouncementAccent;

/**
 * Interface for announcement value objects
 */
public interface AnnouncementItem
{
    /**
     * Get the id of the item
     * @return the item id
     */
    String getId();

    /**
     * Get the item title
     * @return the item title
     */
    String getTitle();

    /**
     * Get the item label
     * @return the item label
     */
    String getLabel();

    /**
     * Get the position of the announcement
     * @return the item position
     */
    int getPosition();

    /**
     * Is the announcement visible?
     * @return if the announcement is to be shown
     */
    boolean isVisible();

    /**
     * Is the announcement enabled
     * @return if the announcement is enabled
     */
    boolean isEnabled();

    /**
     * Is the announcement required?
     * @return if the announcement is required
     */
    boolean isRequired();

    /**
     * Is the announcement selected?
     * @return if it is selected
     */
    boolean isSelected();

    /**
     * Set the checked value on the announcement
     * @param checked if the checkbox is checked
     */
    void setChecked(boolean checked);

    /**
     * Get the type
     * @return the type of the announcement
     */
    AnnouncementAccent getType();
}
