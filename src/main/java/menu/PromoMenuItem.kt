/*
 * The fields a promotional menu entry exposes; only badgeCount, order and type may be absent.
 */
package menu

import banner.ContentType

interface PromoMenuItem {
    val badgeCount: Int?

    val content: CardContent

    val order: Int?

    val priority: Int

    val subtitle: String

    val type: ContentType?
    
    val description: String

    val icon: String

    val link: String

    val title: String
}
