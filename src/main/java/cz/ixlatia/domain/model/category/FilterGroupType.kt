/*
 * Tells apart the two kinds of filter group: tags and parameters.
 */
package cz.ixlatia.domain.model.category

enum class FilterGroupType {
    TAGS, PARAMETERS
}
