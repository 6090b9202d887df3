/*
 * Reduces a navigation resource to its default section, the one at position 0. It keeps the
 * resource's kind, and for errors also its source, message and type. For example, sections at
 * positions 2, 0 and 1 give the second; if two sit at 0, the first in list order wins.
 */
package cz.ixlatia.framework.usecases.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.model.topnavigation.TopNavigationSection

object SelectDefaultSectionMapper : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val response = p1 as Resource<*>
        // This when has no else, so it must cover every Resource subtype; adding a subtype stops
        // this from compiling.
        return when (response) {
            is Resource.Success -> Resource.Success(findDefaultSection(response.data))
            is Resource.Processing -> Resource.Processing(findDefaultSection(response.data))
            is Resource.Error -> Resource.Error(
                source = response.source,
                message = response.message,
                data = findDefaultSection(response.data),
                type = response.type
            )
        }
    }

    private fun findDefaultSection(data: Any?): TopNavigationSection? {
        // Null data or sections give null, and sections with none at position 0 also give
        // null.
        return (data as TopNavigationStructure?)?.sections?.firstOrNull { it.position == 0 }
    }
}
