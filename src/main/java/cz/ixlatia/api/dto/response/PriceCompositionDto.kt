/*
 * Collects price components keyed by their JSON property names, so an object with any set of named
 * prices is read and written as one flat map.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PriceCompositionDto(
    val prices: MutableMap<String, PriceDto> = HashMap()
) {
    /**
     * Jackson calls this for each key not bound elsewhere. A repeated key replaces the earlier
     * price.
     */
    @JsonAnySetter
    fun addPrice(name: String, price: PriceDto) {
        prices[name] = price
    }

    @JsonAnyGetter
    fun getAllPriceComponents(): Map<String, PriceDto> = prices

    fun getPriceComponent(name: String?): PriceDto? = prices[name]
}
