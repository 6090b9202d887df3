/*
 * Holds the sale details attached to one cart item, bound from JSON by Jackson with unknown fields
 * skipped; only id is typed as non-null.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.SaleTypeDto
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartItemSaleDto(
        @JsonProperty("id") val id: Long,
        @JsonProperty("saleType") val type: SaleTypeDto?,
        @JsonProperty("saleBadge") val badge: String?,
        @JsonProperty("multipackCount") val multipackCount: Int?,
        @JsonProperty("multipackBadge") val multipackBadge: String?,
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ", shape = JsonFormat.Shape.STRING)
        @JsonProperty("endsAt") val endsAt: Date?,
        @JsonProperty("expirationType") val expirationType: String?,
        @JsonProperty("silent") val silentPromo: Boolean = false
)
