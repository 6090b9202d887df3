/*
 * Lists the subtypes that a component can carry.
 */
package cz.ixlatia.domain.model.component

enum class ComponentSubtype {
    FAVORITES,
    FAVORITES_IN_SALE,
    SHOPPING_LISTS_RECOMMEND,
}
