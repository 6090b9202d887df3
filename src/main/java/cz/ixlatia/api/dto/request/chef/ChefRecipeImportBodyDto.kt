/*
 * Builds a recipe import body from either a URL or a base64 image; the constructor is private, so
 * callers go through the factory methods.
 */
package cz.ixlatia.api.dto.request.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeImportBodyDto private constructor(
    @JsonProperty("url")
    val url: String?,
    @JsonProperty("imageBase64")
    val imageBase64: String?,
) {
    /**
     * Each factory sets exactly one field and leaves the other null.
     */
    companion object {
        fun fromImage(imageBase64: String) = ChefRecipeImportBodyDto(
            url = null,
            imageBase64 = imageBase64,
        )

        fun fromUrl(url: String) = ChefRecipeImportBodyDto(
            url = url,
            imageBase64 = null,
        )
    }
}
