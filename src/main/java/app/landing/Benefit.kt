/*
 * Holds one benefit's texts, icon and color; unlike the other items, its list identity has no
 * default and must be supplied.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable

data class Benefit(val title: CharSequence?, val icon: String?, val content: CharSequence?, val color: String?,
                   val itemType: Identifiable) : ListIdentifiable {
    override fun getIdentity() = itemType
}
