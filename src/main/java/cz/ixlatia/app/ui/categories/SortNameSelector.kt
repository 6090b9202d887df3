/*
 * Function object that maps a Sort to its name property.
 */
package cz.ixlatia.app.ui.categories

import cz.ixlatia.domain.model.Sort

internal object SortNameSelector : (Sort) -> String {

    override fun invoke(sort: Sort): String {
        return sort.name
    }
}
