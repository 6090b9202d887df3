/*
 * Extra list info that holds only an optional next run date.
 */
package cz.ixlatia.domain.model.shoppinglists

import java.util.Date

data class ShoppingListInfo(
        val nextRun: Date?
)
