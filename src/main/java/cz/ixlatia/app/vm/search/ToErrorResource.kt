/*
 * Maps a throwable to an error resource tagged as throwable-sourced, carrying its localized
 * message, which may be null.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import search.items.SearchListItem

object ToErrorResource : (Throwable) -> Resource<List<SearchListItem>> {
    override fun invoke(e: Throwable) =
        Resource.Error<List<SearchListItem>>(ErrorSource.THROWABLE, e.localizedMessage)
}
