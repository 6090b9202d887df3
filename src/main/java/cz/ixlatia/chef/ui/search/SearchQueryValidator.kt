/*
 * Accepts an empty query or one of at least three characters, so "ab" is rejected.
 */
package cz.ixlatia.chef.ui.search

object SearchQueryValidator : (String) -> Boolean {
    override fun invoke(query: String): Boolean = query.isEmpty() || query.length >= 3
}
