/*
 * Lists the component kinds that the componentType fields refer to.
 */
package cz.ixlatia.domain.model.component

enum class ComponentType {
    PRODUCT_SECTION,
    SHOPPING_LISTS,
    SORTING,
    MENU,
    DELISTED_PRODUCTS,
}
