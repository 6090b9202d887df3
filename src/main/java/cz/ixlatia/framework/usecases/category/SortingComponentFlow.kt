/*
 * Narrows a flow of category components to sorting components by passing each upstream value
 * through a SortingMapCollector.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortingComponentFlow(
    private val upstream: Flow<Resource<CatComponent>>,
) : Flow<Resource<CatComponent.Sorting>> {

    /**
     * Every collect call collects upstream again with a new mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<CatComponent.Sorting>>) {
        upstream.collect(SortingMapCollector(collector))
    }
}
