/*
 * Describes a footer with optional image, link and text plus a list of HTTP headers, parsed by
 * Jackson.
 */
package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys image and link fill imageUrl and linkUrl; httpHeaders is the only non-nullable
 * property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FooterDto(
    @param:JsonProperty("image")
    val imageUrl: String?,
    @param:JsonProperty("link")
    val linkUrl: String?,
    @param:JsonProperty("text")
    val text: String?,
    @param:JsonProperty("httpHeaders")
    val httpHeaders: List<HttpHeaderDto>,
)
