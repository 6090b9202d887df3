/*
 * Holds one past search phrase with its update time, and serves id as the ListItem itemId.
 */
package cz.ixlatia.domain.model.search

import cz.ixlatia.domain.model.ListItem
import java.util.Date

data class SearchHistoryListItem(
        val id: Long = 0L,
        val searchPhrase: String? = null,
        val updated: Date? = null
) : ListItem {
    override val itemId: Long
        get() = id
}
