/*
 * Describes a titled item with a link, optional images, video and button label, and a list of
 * related product ids.
 */
package cz.ixlatia.domain.model.category

data class Shoppable(
    val title: String,
    val subtitle: String,
    val link: String,
    val headerImage: String?,
    val imageUrl: String?,
    val impressionId: String,
    val videoUrl: String?,
    val buttonLabel: String?,
    val productIds: List<Long>,
)
