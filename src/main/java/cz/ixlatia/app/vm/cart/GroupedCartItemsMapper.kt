/*
 * Maps a Resource of ProductGroupResult to a Resource of CategoryCartItem lists, keeping Success,
 * Processing or Error as it was. Each group pairs an optional category with product ids; the
 * stored cartItems whose productId is among those ids become that group's items, sorted by
 * ProductIdComparator, and the groups are then sorted by ItemNameComparator around
 * NullsLastComparator. All three branches build the list the same way, so a change to the grouping
 * has to be repeated in each.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.usecases.cart.ProductGroupResult
import model.items.CategoryListItem
import sort.NullsLastComparator

// Groups the cart items by the categories of the resource, keeping the resource state.
internal class GroupedCartItemsMapper(
    val cartItems: List<CartItem>
) : (Resource<ProductGroupResult>) -> Resource<List<CategoryCartItem>?> {

    override fun invoke(resource: Resource<ProductGroupResult>): Resource<List<CategoryCartItem>?> {
        return when (resource) {
            is Resource.Success -> {
                // If data or groups is null the list is null and Success is still returned.
                // Example: groups (A, {1, 3}) and (null, {2}) with cart items for ids 3, 1 and 2
                // give A holding items 1 and 3 in ProductIdComparator order and a group without
                // CategoryListItem holding 2; an item in no group appears nowhere, one in two
                // groups appears twice.
                val list = resource.data?.groups?.map { (category, productIds) ->
                    CategoryCartItem(
                        category = category?.let { CategoryListItem(it.id, it.name) },
                        items = cartItems.filter { it.productId in productIds }.sortedWith(
                            ProductIdComparator()
                        )
                    )
                }?.sortedWith(ItemNameComparator(NullsLastComparator()))

                Resource.Success(list)
            }

            is Resource.Processing -> {
                // Data carried by Processing is grouped just as in Success.
                val list = resource.data?.groups?.map { (category, productIds) ->
                    CategoryCartItem(
                        category = category?.let { CategoryListItem(it.id, it.name) },
                        items = cartItems.filter { it.productId in productIds }.sortedWith(
                            ProductIdComparator()
                        )
                    )
                }?.sortedWith(ItemNameComparator(NullsLastComparator()))

                Resource.Processing(list)
            }

            is Resource.Error -> {
                // An Error may still carry data, which is grouped the same way.
                val list = resource.data?.groups?.map { (category, productIds) ->
                    CategoryCartItem(
                        category = category?.let { CategoryListItem(it.id, it.name) },
                        items = cartItems.filter { cartItem -> cartItem.productId in productIds }.sortedWith(
                            ProductIdComparator()
                        )
                    )
                }?.sortedWith(ItemNameComparator(NullsLastComparator()))

                // Source, message and type are copied from the incoming Error; only the data is
                // replaced.
                Resource.Error(
                    resource.source,
                    resource.message,
                    list,
                    resource.type
                )
            }
        }
    }
}
