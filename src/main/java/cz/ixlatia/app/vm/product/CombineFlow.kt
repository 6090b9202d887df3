/*
 * Merges six upstream flows into one stream of ProductExpandedData holding the tab list. Each time
 * any source emits, the latest values are cast by position and turned into items. The output stays
 * empty while any of the five resources is still processing. Otherwise, it concatenates
 * descriptive sections, similar products, same-brand products and recipes, in that order.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.chef.ChefRecipeListItem
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.SameBrandProducts
import cz.ixlatia.domain.model.product.SimilarProducts
import cz.ixlatia.framework.usecases.product.ProductDescriptiveAndComponents
import variants.ProductDetailVariant
import cz.ixlatia.domain.model.ListItem as TabItem
import xn.ProductExpandedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The flows must be passed in this order: descriptive content, similar, same-brand, recipes,
 * variant, show-more-less state. A mismatch fails at a cast or later where the data is used.
 */
class CombineFlow(private vararg val flows: Flow<Any?>) : Flow<ProductExpandedData> {
    /**
     * combine emits only after every flow has emitted at least once, then again on each later
     * emission from any of them.
     */
    override suspend fun collect(collector: FlowCollector<ProductExpandedData>) = combine(
        flows = *flows,
        transform = { results ->
            val descriptiveAndComponentsResponse = results[0] as Resource<ProductDescriptiveAndComponents>
            val similarProductsResponse = results[1] as Resource<SimilarProducts>
            val sameBrandProductsResponse = results[2] as Resource<SameBrandProducts>
            val productRecipesResponse = results[3] as Resource<List<ChefRecipeListItem>>
            val variantResponse = results[4] as Resource<*>
            val showMoreLessState = results[5] as ProductDetailShowMoreLessState

            // The tabs layout always uses VARIANT_A; the variant resource only gates loading.
            val variant = ProductDetailVariant.VARIANT_A

            val items = if (
                descriptiveAndComponentsResponse is Resource.Processing ||
                similarProductsResponse is Resource.Processing ||
                sameBrandProductsResponse is Resource.Processing ||
                productRecipesResponse is Resource.Processing ||
                variantResponse is Resource.Processing
            ) {
                // No partial tab list is shown while any source is still loading. Resources that
                // are not processing but have null data simply add nothing below.
                emptyList<TabItem>()
            } else {
                buildList<TabItem> {
                    val sectionItems = ArrayList<TabItem>()
                    val content = descriptiveAndComponentsResponse.data
                    if (content != null) {
                        when (variant) {
                            ProductDetailVariant.VARIANT_A -> {
                                addTabsItems(content, sectionItems, variant, showMoreLessState)
                            }
                            ProductDetailVariant.CONTROL -> {
                                addTabsItems(content, sectionItems, variant, showMoreLessState)
                            }
                            else -> {
                                addTabsItems(content, sectionItems, ProductDetailVariant.CONTROL, showMoreLessState)
                            }
                        }
                    }
                    // sectionItems is copied in first, so the descriptive tabs always precede the
                    // product and recipe items.
                    addAll(sectionItems.toList())

                    // index is the position within this list, starting at 0. For example, ids [7,
                    // 9] give positions 0 and 1.
                    similarProductsResponse.data?.let { similar ->
                        addAll(similar.productIds.mapIndexed { index, id -> SimilarProductItem(ProductInfo(id, null, index)) })
                    }

                    sameBrandProductsResponse.data?.let { sameBrand ->
                        addAll(sameBrand.productIds.mapIndexed { index, id -> SameBrandProductItem(ProductInfo(id, null, index)) })
                    }

                    productRecipesResponse.data?.let { recipes ->
                        addAll(recipes.map { RecipeOfProductItem(it) })
                    }
                }
            }

            ProductExpandedData(items)
        },
    ).collect(collector)
}
