package notifications

import cz.ixlatia.domain.repository.NotificationRepository

/**
 * Hands the notification repository to the screens that read the notification stats.
 */
class NotificationRepository2(@JvmField val repository: NotificationRepository)
