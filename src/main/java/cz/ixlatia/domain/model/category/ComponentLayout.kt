/*
 * Enumerates the layout kinds, UNKNOWN among them; the order of declaration fixes each ordinal.
 */
package cz.ixlatia.domain.model.category

enum class ComponentLayout {
    GRID, BELT, TABS, TAGS, CONTEXT, TEASER, UNKNOWN
}
