/*
 * Describes one component of a favorites structure, with every field nullable.
 */
package cz.ixlatia.domain.model.favorite

import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.component.ComponentType

data class FavoriteStructureComponent(
	val type: ComponentType?,
	val subtype: ComponentSubtype?,
	val layout: FavoriteStructureComponentLayout?,
	val id: Long?
)
