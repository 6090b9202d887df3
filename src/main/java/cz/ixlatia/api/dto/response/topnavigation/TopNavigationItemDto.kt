/*
 * Describes one top navigation entry read from JSON: a numeric id, an optional name, image, image
 * color and deeplink, and an image type.
 */
package cz.ixlatia.api.dto.response.topnavigation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. Only id and imageType are non-nullable, and imageType is bound as an
 * ImageTypeDto constant.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TopNavigationItemDto(
    @JsonProperty("id")
    val id: Long,

    @JsonProperty("name")
    val name: String?,

    @JsonProperty("image")
    val image: String?,

    @JsonProperty("imageColor")
    val imageColor: String?,

    @JsonProperty("deeplink")
    val deeplink: String?,

    @JsonProperty("imageType")
    val imageType: ImageTypeDto,
)
