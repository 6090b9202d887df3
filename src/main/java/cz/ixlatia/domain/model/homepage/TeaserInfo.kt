package cz.ixlatia.domain.model.homepage

/**
 * A null title gives id 0, and equal titles give equal ids.
 */
data class TeaserInfo(
    val categoryId: Long?,
    val teaserId: Int?,
    val icon: String?,
    val headerImage: String?,
    val title: String?,
    val description: String?,
    val link: String?,
    val textColor: String?
) : ProductListItem(id = (title?.hashCode() ?: 0).toLong()) // TeaserInfo has no id of its own, so the title's hash code is used
