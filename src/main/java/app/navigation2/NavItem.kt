/*
 * Immutable value pairing an id and name with a TopNavImage; equality compares all three fields.
 */
package app.navigation2

import cz.ixlatia.app.ui.components.topnav.TopNavImage

data class NavItem(
    val id: Long,
    val name: String,
    val image: TopNavImage,
)
