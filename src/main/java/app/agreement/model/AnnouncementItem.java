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
     * Get the company id of the announcement
     * @return the item company id
     */
    int getCompanyId();

    /**
     * Is the announcement mandatory and unchecked?
     * @return if the announcement is mandatory and unchecked
     */
    boolean isUncheckedMandatory();

    /**
     * Is the announcement a checkbox
     * @return if the announcement is a checkbox
     */
    boolean isCheckbox();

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
