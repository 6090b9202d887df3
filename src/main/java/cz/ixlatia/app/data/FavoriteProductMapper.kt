/*
 * Converts favorite-product DTOs into Favorite models for one user, one model per DTO in input
 * order.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.login.FavoriteProductDto
import app.checkout.model.Favorite

object FavoriteProductMapper {
    @JvmStatic
    fun toFavoriteItems(userId: Long, products: List<FavoriteProductDto>): ArrayList<Favorite> {
        return arrayListOf<Favorite>().apply {
            // A null productId, or a null id inside it, becomes productId 0. An empty input list
            // gives an empty result.
            products.forEach { product ->
                add(
                    Favorite(
                        popularity = product.popularity,
                        productId = product.productId?.id ?: 0L,
                        userId = userId
                    )
                )
            }
        }
    }
}
