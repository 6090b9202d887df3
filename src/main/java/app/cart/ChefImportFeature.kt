package app.cart

/** Whether recipes from the chef section may be imported into the cart (read from the config). */
interface ChefImportFeature {
    fun isChefImportEnabled(): Boolean
}
