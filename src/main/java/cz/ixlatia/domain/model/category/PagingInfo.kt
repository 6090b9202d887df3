/*
 * Holds a page size limit and the offset at which the page starts.
 */
package cz.ixlatia.domain.model.category

data class PagingInfo(
    val limit: Int,
    val offset: Int,
)
