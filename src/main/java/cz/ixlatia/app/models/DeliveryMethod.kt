/*
 * Jackson-mapped delivery option: the JSON key "name" fills deliveryType, and unknown keys are
 * ignored, so extra server fields do not break parsing.
 */
package cz.ixlatia.app.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.domain.model.Price

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryMethod (
    @JsonProperty("name")
    val deliveryType: DeliveryType?,

    @JsonProperty("price")
    val price: Price?,

    @JsonProperty("onTime")
    val onTime: String?,

    @JsonProperty("clickAndCollectId")
    val clickAndCollectId: Long?,

    @JsonProperty("tip")
    val tip: Double
)
