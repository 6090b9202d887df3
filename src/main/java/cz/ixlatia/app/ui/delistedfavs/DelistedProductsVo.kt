/*
 * Holds a nullable image string and a count as a plain value object.
 */
package cz.ixlatia.app.ui.delistedfavs

data class DelistedProductsVo(
    val image: String?,
    val count: Int
)
