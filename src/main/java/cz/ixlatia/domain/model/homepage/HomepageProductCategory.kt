/*
 * Pairs a homepage product category's title with its link, both immutable.
 */
package cz.ixlatia.domain.model.homepage

data class HomepageProductCategory(
    val title: String,
    val link: String
)
