/*
 * Records a search phrase with its id and last update time.
 */
package model.items

import java.util.Date

data class SearchHistoryEntity(
    val id: Long = 0,
    val searchPhrase: String? = null,
    val updated: Date? = null
) {
    /**
     * Replaces the generated data class toString output.
     */
    override fun toString(): String {
        return "SearchHistoryListItem(id=$id, searchPhrase=$searchPhrase, updated=$updated)"
    }
}
