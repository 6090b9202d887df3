/*
 * Maps a suborder section of an order response from JSON through Jackson, as one `Section`
 * implementation. Unknown JSON fields are skipped, and a field missing from the payload keeps its
 * constructor default.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

import cz.ixlatia.api.dto.request.order.SuborderInfoDto

/**
 * The root name takes effect only when the mapper wraps or unwraps root values. The nested
 * "suborder" key binds to `suborderInfo`. `limitExceedingProducts` has untyped elements, so
 * Jackson fills it with plain maps, lists and scalars. An explicit JSON null for `active` yields
 * null, while an absent `active` stays false.
 */
@JsonRootName("suborder")
@JsonIgnoreProperties(ignoreUnknown = true)
data class SuborderSectionDto(
    @JsonProperty("valid")
    override val valid: Boolean = false,
    @JsonProperty("enabled")
    override val enabled: Boolean = false,
    @JsonProperty("available")
    val available: Boolean = false,
    @JsonProperty("active")
    val active: Boolean? = false,
    @JsonProperty("suborder")
    val suborderInfo: SuborderInfoDto? = null,
    @JsonProperty("limitExceedingProducts")
    val limitExceedingProducts: List<Any>? = emptyList(),
    @JsonProperty("skuLimitExceeded")
    val skuLimitExceeded: Boolean = false,
) : Section
