/*
 * Names the seven weekdays plus UNDEFINED for a shopping list's repeat day.
 */
package cz.ixlatia.domain.model.shoppinglists

enum class ShoppingListSettingsDayOfWeek {
  MONDAY,
  TUESDAY,
  WEDNESDAY,
  THURSDAY,
  FRIDAY,
  SATURDAY,
  SUNDAY,
  UNDEFINED;

  companion object {
    /**
     * Returns MONDAY on every access, so UNDEFINED is never the default.
     */
    val DEFAULT: ShoppingListSettingsDayOfWeek
      get() {
        return MONDAY
      }
  }
}
