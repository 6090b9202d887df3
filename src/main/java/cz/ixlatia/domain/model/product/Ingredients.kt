/*
 * Pairs an itemised ingredient list with an optional plain-text version.
 */
package cz.ixlatia.domain.model.product

data class Ingredients(val itemised: List<Ingredient>, val plain: String?) {
    /**
     * True only when plain is neither null nor empty.
     */
    fun hasPlain(): Boolean {
        return !(plain == null || plain.isEmpty())
    }
}
