/*
 * Wraps a list of ChefFilter entries together with an integer totalHits count.
 */
package cz.ixlatia.domain.model.chef

data class ChefFilterWrapper(
    val filters: List<ChefFilter>,
    val totalHits: Int
)
