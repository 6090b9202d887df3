/*
 * Lets category list items compare their id against three fixed category ids.
 */
package cz.ixlatia.domain.model.category

interface ICategoryListItem {

    val id: Long

    fun isSales(): Boolean {
        return id == CAT_SALES
    }

    fun isLastMinute(): Boolean {
        return id == CAT_LAST_MINUTE
    }

    fun isNew(): Boolean {
        return id == CAT_NEW
    }

    companion object {
        /**
         * Each check is a plain equality test on id, so these three values must stay distinct.
         */
        const val CAT_LAST_MINUTE = -10L
        const val CAT_SALES = 134243L
        const val CAT_NEW = 134244L
    }
}
