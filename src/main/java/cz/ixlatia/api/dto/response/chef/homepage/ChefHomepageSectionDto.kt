/*
 * Base type whose sectionType value tells Jackson which concrete homepage section class to build.
 */
package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * A sectionType that is missing or not listed below yields ChefHomepageUnknownSectionDto instead
 * of an error; visible = true leaves sectionType readable as a normal property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "sectionType",
    defaultImpl = ChefHomepageUnknownSectionDto::class,
    visible = true,
)
/**
 * Type names are not class names: INSPIRATION maps to the RecipeMatic class.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = ChefHomepageFavoritesSectionDto::class, name = "FAVORITES"),
    JsonSubTypes.Type(value = ChefHomepageAttributeSectionDto::class, name = "ATTRIBUTE"),
    JsonSubTypes.Type(value = ChefHomepageMenuSectionDto::class, name = "MENU"),
    JsonSubTypes.Type(value = ChefHomepageRecipeMaticSectionDto::class, name = "INSPIRATION"),
)
interface ChefHomepageSectionDto
