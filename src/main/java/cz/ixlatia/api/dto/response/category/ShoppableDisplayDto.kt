/*
 * Carries one shoppable display read from JSON by Jackson: title, subtitle, link, optional images,
 * video and button label, an impression id, and the ids of the products it shows.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.ImageDto

/**
 * Unknown JSON properties are ignored; only the image, video and button fields are nullable, so
 * the other fields must be present and non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShoppableDisplayDto(
    @JsonProperty("title")
    val title: String,
    @JsonProperty("subtitle")
    val subtitle: String,
    @JsonProperty("link")
    val link: String,
    @JsonProperty("headerImage")
    val headerImage: ImageDto?,
    @JsonProperty("image")
    val image: ImageDto?,
    @JsonProperty("impressionId")
    val impressionId: String,
    @JsonProperty("videoUrl")
    val videoUrl: String?,
    @JsonProperty("buttonLabel")
    val buttonLabel: String?,
    @JsonProperty("productIds")
    val productIds: List<Long>
)
