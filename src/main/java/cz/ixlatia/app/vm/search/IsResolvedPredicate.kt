/*
 * Accepts a search resource only when it is not processing and peek yields non-null data.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Resource
import search.items.SearchListItem

object IsResolvedPredicate : (Resource<List<SearchListItem>>) -> Boolean {

    override fun invoke(it: Resource<List<SearchListItem>>) =
        !(it is Resource.Processing) && it.peek() != null
}
