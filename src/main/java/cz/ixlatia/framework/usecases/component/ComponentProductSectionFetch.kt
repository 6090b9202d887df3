/*
 * Fetches one page of a component's product section by forwarding subtype, nullable id, sort,
 * page, nullable size and filter settings unchanged to the repository.
 */
package cz.ixlatia.framework.usecases.component

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.repository.ComponentRepository

suspend fun ComponentRepository.componentProductSection(
    subtype: ComponentSubtype,
    id: Long?,
    sort: Sort,
    page: Int,
    size: Int?,
    filterSettings: FilterSettings,
) =
    this.getComponentProductSection(subtype, id, sort, page, size, filterSettings)
