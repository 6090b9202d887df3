package banner

import menu.CardContent
import menu.PromoMenuItem

/**
 * Holds the PromoMenuItem values as given; type, badgeCount and order may be null. background,
 * headerBackground and theme are resource ids of the sheet's drawables and theme.
 */
class PromoBanner(
    override val type: ContentType?,
    override val icon: String,
    override val title: String,
    override val subtitle: String,
    val buttonText: String,
    val buttonUrl: String,
    override val content: CardContent,
    val background: Int?,
    val headerBackground: Int?,
    val theme: Int,
    override val badgeCount: Int? = null,
    override val order: Int? = null,
    override val priority: Int = 0
) : PromoMenuItem {
    override val description: String get() = subtitle

    override val link: String get() = buttonUrl
}
