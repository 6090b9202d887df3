/*
 * Carries the unseen notification count together with an enabled flag.
 */
package cz.ixlatia.domain.model.notification

data class NotificationStats(
    val unseenCount: Int,
    val enabled: Boolean
)
