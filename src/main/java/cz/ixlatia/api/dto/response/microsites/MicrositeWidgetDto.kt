/*
 * Models the widget objects of a microsite response as a closed set of data classes that Jackson
 * can deserialize. Jackson reads each JSON object's "type" value, looks it up in the subtype table
 * on the interface and builds the matching class through its @JsonProperty constructor. A value
 * that is missing from the table yields Unknown. All variants share id, parentId and impressions,
 * so callers can treat any widget alike and use an exhaustive when over the sealed interface for
 * the variant-specific fields.
 */
package cz.ixlatia.api.dto.response.microsites

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import cz.ixlatia.api.dto.response.ImpressionDto

/**
 * EXISTING_PROPERTY with visible = true leaves "type" in the data after the lookup, so a subtype
 * can bind it as an ordinary field, as Unknown does; ignoreUnknown lets extra JSON fields pass
 * without failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    defaultImpl = MicrositeWidgetDto.Unknown::class,
    property = "type",
    visible = true
)
/**
 * Names must match the JSON "type" values exactly, dots included: "products.grid" gives
 * ProductsGrid, while "carousel" gives Unknown with type = "carousel". A new variant needs both an
 * entry here and a class below.
 */
@JsonSubTypes(
    JsonSubTypes.Type(name = "text", value = MicrositeWidgetDto.Text::class),
    JsonSubTypes.Type(name = "products", value = MicrositeWidgetDto.Products::class),
    JsonSubTypes.Type(name = "products.grid", value = MicrositeWidgetDto.ProductsGrid::class),
    JsonSubTypes.Type(name = "button", value = MicrositeWidgetDto.Button::class),
    JsonSubTypes.Type(name = "divider", value = MicrositeWidgetDto.Divider::class),
    JsonSubTypes.Type(name = "image", value = MicrositeWidgetDto.Image::class),
    JsonSubTypes.Type(name = "image.text", value = MicrositeWidgetDto.ImageWithText::class),
    JsonSubTypes.Type(name = "heading", value = MicrositeWidgetDto.Heading::class),
    JsonSubTypes.Type(name = "video.youtube", value = MicrositeWidgetDto.Video::class),
)
sealed interface MicrositeWidgetDto {

    val id: Long
    /**
     * Nullable, so a widget object with no parentId or a JSON null still deserializes.
     */
    val parentId: Long?
    val impressions: List<ImpressionDto>

    /**
     * Here alignment is a non-null Int, whereas Text accepts a null alignment.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Button(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("link") val link: String?,
        @JsonProperty("label") val label: String?,
        @JsonProperty("alignment") val alignment: Int,
    ) : MicrositeWidgetDto

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Divider(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("image") val image: MicrositeImageDto?,
    ) : MicrositeWidgetDto

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Heading(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("content") val content: String?,
    ) : MicrositeWidgetDto

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Image(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("image") val image: MicrositeImageDto?,
        @JsonProperty("link") val link: String?,
    ) : MicrositeWidgetDto

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ImageWithText(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("image") val image: MicrositeImageDto?,
        @JsonProperty("content") val content: String?,
        @JsonProperty("link") val link: String?,
    ) : MicrositeWidgetDto

    /**
     * Products and ProductsGrid have the same fields, so only the "type" value decides which one
     * Jackson builds.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Products(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("productIds") val productIds: List<Long>,
    ) : MicrositeWidgetDto

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ProductsGrid(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("productIds") val productIds: List<Long>,
    ) : MicrositeWidgetDto

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Text(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("content") val content: String?,
        @JsonProperty("alignment") val alignment: Int?,
    ) : MicrositeWidgetDto

    /**
     * Fallback for unrecognised or absent type names; it keeps the raw type string so callers can
     * log or skip the widget while still reading the shared fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Unknown(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("type") val type: String?,
    ) : MicrositeWidgetDto

    /**
     * Registered under "video.youtube"; beyond the shared fields it carries only link.
     */
    data class Video(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("parentId") override val parentId: Long?,
        @JsonProperty("impressions") override val impressions: List<ImpressionDto>,
        @JsonProperty("link") val link: String?,
    ) : MicrositeWidgetDto
}
