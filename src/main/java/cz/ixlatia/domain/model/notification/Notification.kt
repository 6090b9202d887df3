/*
 * Immutable notification record; icon and link may be null, and createdAt is a plain string.
 */
package cz.ixlatia.domain.model.notification

data class Notification(
    val id: Long,
    val icon: String?,
    val title: String,
    val text: String,
    val link: String?,
    val createdAt: String,
    val clicked: Boolean
)
