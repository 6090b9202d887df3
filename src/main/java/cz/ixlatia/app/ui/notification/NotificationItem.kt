package cz.ixlatia.app.ui.notification

import cz.ixlatia.domain.model.ListItem

/**
 * A model for notifications that is displayed in a scrollable list.
 *
 * @param id id, that is used as a key in the list
 * @param icon icon of the notification
 * @param title title of the notification
 * @param text text of the notification
 * @param link deep link, that is opened when the user clicks on the notification, if any
 * @param createdAt creation date of the notification as text
 * @param clicked indicating if the item was clicked by user at least once
 */
data class NotificationItem(
    val id: Long,
    val icon: String?,
    val title: String,
    val text: String,
    val link: String?,
    val createdAt: String,
    val clicked: Boolean,
) : ListItem {

    /**
     * The notification id doubles as the list key, so ids must be unique within one list.
     */
    override val itemId get() = id
}
