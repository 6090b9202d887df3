/*
 * Holds shopping list settings whose three fields are all nullable, so each may be absent.
 */
package cz.ixlatia.domain.model.shoppinglists

import java.util.Date

data class ShoppingListSettings(
  val repeatDay: ShoppingListSettingsDayOfWeek?,
  val lastInsert: Date?,
  val removedFromCart: Boolean?
)
