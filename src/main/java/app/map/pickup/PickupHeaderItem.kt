package app.map.pickup

import androidx.annotation.StringRes

/**
 * A section header of the pickup point list (favourites, other points), showing the given string.
 * Its id is the string's, so it never equals a place's id.
 */
data class PickupHeaderItem(@StringRes val title: Int) : MapItem {
    override val id: Long get() = -title.toLong()
}
