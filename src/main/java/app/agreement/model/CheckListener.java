package app.agreement.model;

/**
 * This is called with the changed AnnouncementItem and its checked state.
 */
public interface CheckListener
{
    /**
     * Handle the checked change on the agreement item
     * @param item the agreement item
     * @param checked if it is checked
     */
    void onCheckedChanged(AnnouncementItem item, boolean checked);
}
