package actions

import cz.ixlatia.common.ProductQuantity

/**
 * What screens outside the activity ask of it: put a product into the cart, drop the chef
 * homepage data of a store, and open premium from a save offer.
 */
interface AppActionListener {
    fun addToCart(productQuantity: ProductQuantity)

    fun invalidateChefHomepageData(storeId: Long)

    fun onSaveClick()
}
