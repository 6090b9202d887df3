/*
 * Adapts a flow of category structure resources into a flow of each structure's first sorting
 * component, wrapped in Optional. Collecting SortingOptionsFlow collects its upstream through a
 * private collector. That collector rewrites each resource and emits it downstream one by one, in
 * upstream order, within the same collect call. The state of every resource (error, processing or
 * success) is kept and only its payload changes. A null structure payload stays null and does not
 * become an Optional.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryStructure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple wrapper, which maps each category structure resource to its first sorting component (if available)
 */
private class SortingOptionsFlow(
    private val upstream: Flow<Resource<CategoryStructure>>,
) : Flow<Resource<Optional<CategoryComponent.Sorting>>> {
    /**
     * Every collect starts a new collection of the upstream with a new collector, so no state is
     * shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Optional<CategoryComponent.Sorting>>>) {
        val flowCollector = SortingOptionsFlowCollector(collector)
        upstream.collect(flowCollector)
    }

    private class SortingOptionsFlowCollector(
        private val downstream: FlowCollector<Resource<Optional<CategoryComponent.Sorting>>>,
    ) : FlowCollector<Resource<CategoryStructure>> {
        override suspend fun emit(resource: Resource<CategoryStructure>) {
            val out = when (resource) {
                is Resource.Error -> {
                    // Source, message and type carry over unchanged, and only the data is mapped
                    // to the sorting option.
                    Resource.Error(
                        source = resource.source,
                        message = resource.message,
                        data = resource.data?.let {
                            // If a structure has two sorting components, only the first one in
                            // list order is kept. If it has none, firstOrNull gives null, which is
                            // passed to toOptional.
                            it.components
                                .filterIsInstance<CategoryComponent.Sorting>()
                                .firstOrNull()
                                .toOptional()
                        },
                        type = resource.type,
                    )
                }
                is Resource.Processing -> {
                    // Partial data attached to a processing state is mapped the same way, so the
                    // downstream can show a sorting option while loading continues.
                    Resource.Processing(
                        data = resource.data?.let {
                            it.components
                                .filterIsInstance<CategoryComponent.Sorting>()
                                .firstOrNull()
                                .toOptional()
                        }
                    )
                }
                is Resource.Success -> {
                    Resource.Success(
                        data = resource.data?.let {
                            it.components
                                .filterIsInstance<CategoryComponent.Sorting>()
                                .firstOrNull()
                                .toOptional()
                        }
                    )
                }
            }
            // emit suspends until the downstream has handled the value, which holds back the
            // upstream in turn.
            downstream.emit(out)
        }
    }
}
