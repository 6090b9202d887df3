/*
 * Gives a favorites component's layout type and size, both nullable.
 */
package cz.ixlatia.domain.model.favorite

data class FavoriteStructureComponentLayout(
	val type: FavoriteStructureComponentLayoutType?,
	val size: Int?
)
