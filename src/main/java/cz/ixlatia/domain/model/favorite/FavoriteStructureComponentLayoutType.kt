/*
 * Lists the two layouts a favorites component can use.
 */
package cz.ixlatia.domain.model.favorite

enum class FavoriteStructureComponentLayoutType {
	BELT,
	GRID
}
