/*
 * Pairs a numeric id with a name, printed by toString.
 */
package app.analytics

data class ItemIdName(val id: Long, val name: String) {
    override fun toString(): String {
        return "ItemIdName(id=$id, name=$name)"
    }
}
