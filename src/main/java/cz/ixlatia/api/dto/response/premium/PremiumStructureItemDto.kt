/*
 * The base of the polymorphic premium structure items. Jackson reads each item's "type" string,
 * picks the subclass registered under that name, and then binds the same value to typeDto.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXISTING_PROPERTY with visible true keeps "type" as a normal field that subclasses can bind. A
 * missing type, or a name not listed below, produces PremiumUnknownStructureItemDto instead of an
 * error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    defaultImpl = PremiumUnknownStructureItemDto::class,
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    visible = true,
    property = "type"
)
/**
 * These names are matched against the raw JSON string. For example, "PRODUCT_LIST" produces
 * PremiumProductListDto.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = PremiumHeaderDto::class, name = "HEADER"),
    JsonSubTypes.Type(value = PremiumHeaderAboutDto::class, name = "HEADER_ABOUT"),
    JsonSubTypes.Type(value = PremiumBenefits2Dto::class, name = "BENEFITS"),
    JsonSubTypes.Type(value = PremiumProductListDto::class, name = "PRODUCT_LIST"),
    JsonSubTypes.Type(value = PremiumQuestionAnswersDto::class, name = "QUESTIONS_ANSWERS"),
    JsonSubTypes.Type(value = PremiumButtonDto::class, name = "BUTTON")
)
sealed class PremiumStructureItemDto(open val typeDto: PremiumStructureTypeDto)
