/*
 * Builds a plain value announcement. By default it has no title and no extra content, empty string
 * content, is not closeable and sits at position 0. The caller must always pass the id, icon, type
 * and button.
 */
package cz.ixlatia.domain.model.announcement

data class AnnouncementImpl(
    override val id: Long,
    override val title: Announcement.TextItem? = null,
    override val content: Announcement.TextItem = Announcement.TextItem.TextString(""),
    override val additionalContent: Announcement.TextItem? = null,
    override val icon: Announcement.Icon,
    override val type: Announcement.Variant,
    override val closeable: Boolean = false,
    override val position: Int = 0,
    override val button: Announcement.AnnouncementButton?,
) : Announcement
