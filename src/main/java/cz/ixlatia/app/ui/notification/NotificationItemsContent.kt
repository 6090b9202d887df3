package cz.ixlatia.app.ui.notification

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import cz.ixlatia.ds.compose.components.Divider

/**
 * Adds a row followed by a divider for every notification, keyed by the notification's id.
 */
internal fun LazyListScope.notificationItemsContent(
    items: List<NotificationItem>,
    onClickNotification: (Long, String?, Boolean) -> Unit,
) {
    // Keys let row state follow its notification when the list changes. Compose rejects duplicate
    // keys, so ids must be unique.
    items(items, key = { it.id }) { notification ->
        NotificationListItem(notification) {
            onClickNotification(
                notification.id,
                notification.link,
                notification.clicked,
            )
        }
        // Every row gets a divider, including the last one.
        Divider()
    }
}
