/*
 * Turns each component object in a category page's JSON into a Kotlin subtype chosen by the string
 * in its "type" field. Jackson reads that field first and looks it up in the name table on the
 * sealed class. It then builds the matching data class from the "category" and "layout" fields.
 * All subtypes carry the same two values, so the chosen class is the only thing that tells
 * components apart, and callers can branch on it with an exhaustive when.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Component of a category page, resolved by its "type" property; unknown types map to [UnknownDto].
 */
@JsonTypeInfo(
  property = "type",
  defaultImpl = CategoryComponentDto.UnknownDto::class,
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  visible = true,
)
/**
 * Names are matched as exact strings, and several differ from their class names:
 * "products-section" builds CategoryDto, while "theme" builds CategoryTeaserDto. A new component
 * kind needs both a data class below and a row here; with only the class, its JSON still becomes
 * UnknownDto.
 */
@JsonSubTypes(
  JsonSubTypes.Type(value = CategoryComponentDto.CategoryDto::class, name = "products-section"),
  JsonSubTypes.Type(value = CategoryComponentDto.CategoryTeaserDto::class, name = "theme"),
  JsonSubTypes.Type(value = CategoryComponentDto.ProductListDto::class, name = "products-list"),
  JsonSubTypes.Type(value = CategoryComponentDto.SellerHeaderDto::class, name = "seller-header"),
  JsonSubTypes.Type(value = CategoryComponentDto.SellerFooterDto::class, name = "seller-footer"),
  JsonSubTypes.Type(value = CategoryComponentDto.LastMinuteHeaderDto::class, name = "last-minute-header"),
  JsonSubTypes.Type(value = CategoryComponentDto.SellerEntryPopUpDto::class, name = "seller-entry-popup"),
  JsonSubTypes.Type(value = CategoryComponentDto.BreadcrumbsDto::class, name = "breadcrumbs"),
  JsonSubTypes.Type(value = CategoryComponentDto.FiltersDto::class, name = "filters"),
  JsonSubTypes.Type(value = CategoryComponentDto.SubCategoryFiltersDto::class, name = "subcategory-filters"),
  JsonSubTypes.Type(value = CategoryComponentDto.SortingDto::class, name = "sorting"),
  JsonSubTypes.Type(value = CategoryComponentDto.PromotionBannersStructureDto::class, name = "banners"),
  JsonSubTypes.Type(value = CategoryComponentDto.SortingDto::class, name = "sorting"),
  JsonSubTypes.Type(value = CategoryComponentDto.MenuDto::class, name = "menu"),
  JsonSubTypes.Type(value = CategoryComponentDto.ShoppingListsDto::class, name = "shopping-list-products-section"),
  JsonSubTypes.Type(value = CategoryComponentDto.MessageBoxDto::class, name = "message-box"),
  JsonSubTypes.Type(value = CategoryComponentDto.InfoBoxComponentDto::class, name = "info-box"),
)
/**
 * Unknown fields are dropped rather than failing the read. This also covers the "type" field
 * itself, which visible = true leaves in the data handed to the subtype even though none of the
 * classes declares it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class CategoryComponentDto (
  open val root: CategoryRootDto,
  open val layout: ComponentLayoutDto?,
) {
  // Every subtype maps the JSON key "category" to root and "layout" to layout; root is
  // non-nullable while layout may be null. Example: {"type":"banners","category":{...}} yields
  // PromotionBannersStructureDto with root built from that object and layout null.
  data class PromotionBannersStructureDto(@JsonProperty("category") override val root: CategoryRootDto,
                                          @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  // The name "products-section" resolves here, not to ProductListDto, which is reached only
  // through "products-list".
  data class CategoryDto(@JsonProperty("category") override val root: CategoryRootDto,
                         @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class SubCategoryFiltersDto(@JsonProperty("category") override val root: CategoryRootDto,
                                   @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class MessageBoxDto(@JsonProperty("category") override val root: CategoryRootDto,
                           @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class SortingDto(@JsonProperty("category") override val root: CategoryRootDto,
                        @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class CategoryTeaserDto(@JsonProperty("category") override val root: CategoryRootDto,
                               @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class ProductListDto(@JsonProperty("category") override val root: CategoryRootDto,
                            @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class SellerHeaderDto(@JsonProperty("category") override val root: CategoryRootDto,
                             @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class SellerFooterDto(@JsonProperty("category") override val root: CategoryRootDto,
                             @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class LastMinuteHeaderDto(@JsonProperty("category") override val root: CategoryRootDto,
                                 @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class SellerEntryPopUpDto(@JsonProperty("category") override val root: CategoryRootDto,
                                 @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  // Built for any "type" value absent from the table, and for an object with no "type" at all, so
  // an unlisted component kind deserializes instead of throwing. The type string that was read is
  // not kept on the instance.
  data class UnknownDto(@JsonProperty("category") override val root: CategoryRootDto,
                        @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class BreadcrumbsDto(@JsonProperty("category") override val root: CategoryRootDto,
                            @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class FiltersDto(@JsonProperty("category") override val root: CategoryRootDto,
                        @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  data class MenuDto(@JsonProperty("category") override val root: CategoryRootDto,
                     @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  // Selected by "info-box". Like every subtype it only holds root and layout, so any other field
  // of this component is discarded by the ignoreUnknown rule above.
  data class  InfoBoxComponentDto (@JsonProperty("category") override val root: CategoryRootDto,
                                  @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
  // Reached only through "shopping-list-products-section", the last row of the table. A consumer
  // switching over subtypes must handle this class alongside the others, since the sealed
  // hierarchy makes a when without an else exhaustive only when all of them are covered.
  data class ShoppingListsDto (@JsonProperty("category") override val root: CategoryRootDto,
                               @JsonProperty("layout") override val layout: ComponentLayoutDto?) : CategoryComponentDto(root, layout)
}
