package banner

import menu.CardContent
import menu.MenuItem2

/**
 * Holds the MenuItem2 values as given; type, badgeCount and order may be null.
 */
class PromoBanner(
    override val type: ContentType?,
    override val icon: String,
    override val title: String,
    override val subtitle: String,
    override val buttonText: String,
    override val buttonUrl: String,
    override val content: CardContent,
    override val badgeCount: Int?,
    override val order: Int?,
    override val priority: Int
) : MenuItem2
