/*
 * Maps a search API JSON response onto Kotlin classes for Jackson. The response holds result
 * sections, an optional query correction and a fuzzy flag. Each section's "type" property picks
 * the subclass Jackson builds: product and category sections get typed item lists, and unlisted
 * types fall back to a section with no items. Enums mark a default constant, which replaces
 * unexpected strings only when the mapper enables reading unknown enum values as the default.
 */
package cz.ixlatia.api.dto.response.search

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import cz.ixlatia.api.dto.SaleTypeDto

/**
 * Unknown JSON keys are ignored here and in every nested class, so new server fields never fail
 * parsing; only "correction" may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchResponseDto(
    @JsonProperty("results")
    val results: List<ResultDto>,
    @JsonProperty("correction")
    val correction: CorrectionDto? = null,
    @JsonProperty("fuzzy")
    val isFuzzy: Boolean,
) {

    /**
     * "PRODUCT" and "PHARMACY" both resolve to ResultProductDto, so pharmacy sections parse with
     * product items.
     */
    @JsonSubTypes(
        JsonSubTypes.Type(value = ResultProductDto::class, name = "PRODUCT"),
        JsonSubTypes.Type(value = ResultCategoryDto::class, name = "CATEGORY"),
        JsonSubTypes.Type(value = ResultProductDto::class, name = "PHARMACY"),
        JsonSubTypes.Type(value = ResultUnknownDto::class, name = "UNKNOWN"),
    )
    /**
     * EXISTING_PROPERTY with visible true lets Jackson read "type" to choose the subclass and
     * still bind it to the constructor's type field; a missing or unlisted name goes to
     * ResultUnknownDto.
     */
    @JsonTypeInfo(
        defaultImpl = ResultUnknownDto::class,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        use = JsonTypeInfo.Id.NAME,
        visible = true,
    )
    /**
     * Being sealed, a when over results covers exactly the product, category and unknown
     * subclasses.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    sealed class ResultDto(
        open val offset: Int,
        open val totalHits: Int,
        open val title: String,
        open val type: SearchTypeDto,
    )

    /**
     * A section without "items" gets an empty list rather than null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ResultProductDto(
        @JsonProperty("offset")
        override val offset: Int,
        @JsonProperty("totalHits")
        override val totalHits: Int,
        @JsonProperty("title")
        override val title: String,
        @JsonProperty("type")
        override val type: SearchTypeDto,
        @JsonProperty("items")
        val dataList: List<ProductDto> = listOf(),
    ) : ResultDto(offset, totalHits, title, type)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ResultCategoryDto(
        @JsonProperty("offset")
        override val offset: Int,
        @JsonProperty("totalHits")
        override val totalHits: Int,
        @JsonProperty("title")
        override val title: String,
        @JsonProperty("type")
        override val type: SearchTypeDto,
        @JsonProperty("items")
        val dataList: List<CategoryDto> = listOf(),
    ) : ResultDto(offset, totalHits, title, type)

    /**
     * Carries no item list, so any "items" array on an unrecognised section is dropped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ResultUnknownDto(
        @JsonProperty("offset")
        override val offset: Int,
        @JsonProperty("totalHits")
        override val totalHits: Int,
        @JsonProperty("title")
        override val title: String,
        @JsonProperty("type")
        override val type: SearchTypeDto,
    ) : ResultDto(offset, totalHits, title, type)

    /**
     * Only the id is required; sale type, impression id and promotion type may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ProductDto(
        @JsonProperty("id")
        val productId: Long,
        @JsonProperty("sale_type")
        val saleType: SaleTypeDto?,
        @JsonProperty("impressionId")
        val impressionId: String?,
        @JsonProperty("promotionType")
        val productPromotionType: ProductPromotionTypeDto?,
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CategoryDto(
        @JsonProperty("id")
        val categoryID: Long,
        @JsonProperty("title")
        val title: String,
        @JsonProperty("deepLink")
        val deeplink: String,
        @JsonProperty("imageUrl")
        val imageUrl: String?,
        @JsonProperty("type")
        val type: SearchCategoryTypeDto?,
    )

    /**
     * Only "query" is required; message and correction type default to null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CorrectionDto(
        @JsonProperty("query")
        val query: String,
        @JsonProperty("message")
        val message: String? = null,
        @JsonProperty("correctionType")
        val correctionType: CorrectionTypeDto? = null,
    )

    enum class SearchCategoryTypeDto {
        // CATEGORY is the fallback for unrecognised category types.
        @JsonProperty("CATEGORY")
        @JsonEnumDefaultValue
        CATEGORY,

        @JsonProperty("BRAND")
        BRAND,

        @JsonProperty("SPECIAL_ITEM")
        SPECIAL_ITEM,
    }

    enum class ProductPromotionTypeDto {
        @JsonProperty("STANDARD")
        STANDARD,

        @JsonProperty("SPONSORED")
        SPONSORED,

        @JsonProperty("FEATURED")
        FEATURED,
        @JsonProperty("DIFFERENTIATED_ASSORTMENT")
        DIFFERENTIATED_ASSORTMENT,

        /**
         * UNKNOWN takes unlisted promotion types when defaults are enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN,
    }

    enum class CorrectionTypeDto {
        /**
         * Lower-case wire values map to upper-case constants; no default exists, so unlisted
         * values get no fallback.
         */
        @JsonProperty("relaxation")
        RELAXATION,

        @JsonProperty("correction")
        CORRECTION,
    }
}
