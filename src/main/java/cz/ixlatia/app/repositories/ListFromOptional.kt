/*
 * Maps the optional with PlaceholdersToPlaceholderList, passes an empty list as the mapOr default,
 * and casts the value fetched to a list.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Optional

object ListFromOptional : (Optional<*>) -> List<*> {
    override fun invoke(it: Optional<*>): List<*> {
        return it.mapOr(emptyList<Unit>(), PlaceholdersToPlaceholderList).get() as List<*>
    }
}
