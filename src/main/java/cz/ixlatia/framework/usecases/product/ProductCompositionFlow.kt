/*
 * Adapts a flow of product composition resources into a flow of product component resources by
 * wrapping each upstream emission. The Resource state (success, processing or error) is kept as it
 * is. Only the payload is converted, through toComponents.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductComposition
import cz.ixlatia.framework.repositories.ProductComponents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps product composition resources to [ProductComponents] resources. */
class ProductCompositionFlow(
    val composition: Flow<Resource<ProductComposition>>,
) : Flow<Resource<ProductComponents>> {

    /**
     * Each collect call collects composition once and forwards every upstream value downstream in
     * order, one for one.
     */
    override suspend fun collect(emitter: FlowCollector<Resource<ProductComponents>>) {
        composition.collect(
            object : FlowCollector<Resource<ProductComposition>> {
                override suspend fun emit(value: Resource<ProductComposition>) {
                    // A null payload stays null in every branch; for errors, source, message and
                    // type are copied unchanged so collectors can still tell failures apart.
                    emitter.emit(
                        when (value) {
                            is Resource.Success -> Resource.Success<ProductComponents>(data = value.data?.toComponents())
                            is Resource.Processing -> Resource.Processing<ProductComponents>(data = value.data?.toComponents())
                            is Resource.Error -> Resource.Error<ProductComponents>(
                                source = value.source,
                                message = value.message,
                                data = value.data?.toComponents(),
                                type = value.type,
                            )
                        }
                    )
                }
            }
        )
    }

}

/**
 * Arguments are positional, so their order must match the ProductComponents constructor.
 */
private fun ProductComposition.toComponents(): ProductComponents =
    ProductComponents(allergens, ingredients, nutrients)
