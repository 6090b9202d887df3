/*
 * Maps a flow of ProductBasic resources to a flow of ProductList resources and keeps each value's
 * Resource kind. Collecting it runs the upstream through an inner collector. That collector
 * rebuilds every Success, Processing or Error around a ProductList made from the product with its
 * mature-only badges removed, plus its favorizable flag. Null data stays null, so an Error with no
 * product still carries its source, message and type.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.BadgeType
import cz.ixlatia.domain.model.product.ProductBasic
import cz.ixlatia.domain.model.product.ProductList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductListFlow(
    private val upstream: Flow<Resource<ProductBasic>>,
) : Flow<Resource<ProductList>> {

    /**
     * Every collect call wraps the given collector afresh, so no state is shared between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<Resource<ProductList>>) {
        upstream.collect(ProductListCollector(collector))
    }

    private class ProductListCollector(private val downstream: FlowCollector<Resource<ProductList>>) :
        FlowCollector<Resource<ProductBasic>> {

        override suspend fun emit(value: Resource<ProductBasic>) {
            // The three branches differ only in the wrapper they rebuild, and the filter works on
            // a copy, so the upstream product keeps its badges. For example, a product with one
            // MATURE_ONLY badge and one badge of another style yields a ProductList whose product
            // holds only the other badge.
            when (value) {
                is Resource.Success -> downstream.emit(
                    Resource.Success(
                        value.data
                            // filter out the mature-only badge
                            ?.let { basic ->
                                ProductList(
                                    basic.copy(badges = basic.badges.filter { it.style != BadgeType.MATURE_ONLY }),
                                    basic.favorizable
                                )
                            }
                    )
                )
                is Resource.Processing -> downstream.emit(
                    Resource.Processing(
                        value.data
                            // filter out the mature-only badge
                            ?.let { basic ->
                                ProductList(
                                    basic.copy(badges = basic.badges.filter { it.style != BadgeType.MATURE_ONLY }),
                                    basic.favorizable
                                )
                            }
                    )
                )
                is Resource.Error -> downstream.emit(
                    Resource.Error(
                        value.source,
                        value.message,
                        value.data
                            // filter out the mature-only badge
                            ?.let { basic ->
                                ProductList(
                                    basic.copy(badges = basic.badges.filter { it.style != BadgeType.MATURE_ONLY }),
                                    basic.favorizable
                                )
                            },
                        value.type
                    )
                )
            }
        }
    }
}
