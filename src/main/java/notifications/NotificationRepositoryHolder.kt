package notifications

import cz.ixlatia.domain.repository.NotificationRepository

/**
 * Hands the notification repository to the screens that read the notification stats.
 */
class NotificationRepositoryHolder(@JvmField val repository: NotificationRepository)
