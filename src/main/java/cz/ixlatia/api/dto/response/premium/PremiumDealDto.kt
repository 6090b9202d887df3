/*
 * Describes a premium deal with title, content, label, a URL and the ids of its products.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, and the JSON key "products" is read into productIds, so the Kotlin
 * name differs from the key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumDealDto(
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("content")
    val content: String? = null,
    @JsonProperty("label")
    val label: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("products")
    val productIds: List<Long>? = null,
)
