/*
 * Wraps a single count of results.
 */
package cz.ixlatia.domain.model.category

data class NumberOfResults(val resultsCount: Int)
