/*
 * Request body carrying a list of product IDs under the JSON key products.
 */
package cz.ixlatia.api.dto.request.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductBundleFavoriteRequestDto(@JsonProperty("products") val products: List<Long>)
