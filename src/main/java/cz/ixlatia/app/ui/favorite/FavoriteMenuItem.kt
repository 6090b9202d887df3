/*
 * Plain value that pairs a menu id with its display name.
 */
package cz.ixlatia.app.ui.favorite

data class FavoriteMenuItem(val id: Long, val name: String)
