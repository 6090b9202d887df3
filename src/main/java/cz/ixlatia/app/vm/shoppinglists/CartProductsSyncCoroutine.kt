package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductInfo
import kotlinx.coroutines.flow.update

class CartProductsSyncCoroutine(
	private val viewModel: ShoppingListViewModel
) {
	// Collects ids of available shopping list products with a positive amount that are not in the cart yet
	suspend fun execute(
		cartItems: List<CartItem>,
		shoppingListItems: List<ShoppingListProductInfo>
	) {
		// contains is a linear scan, so the check costs cart size for every shopping list item.
		val cartProductsIds = cartItems.map { it.productId }
		val productsToSend = shoppingListItems.filter { it.isAvailable }
			.filterNot { cartProductsIds.contains(it.id) }
			.filter { it.amount > 0 }.map { it.id }

		// shareData is replaced entirely and becomes an empty list when nothing qualifies.
		viewModel.stateFlow.update { it.copy(itemsThatCanBeAdded = productsToSend) }
	}
}
