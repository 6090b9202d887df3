package cz.ixlatia.api.dto.response.category

internal enum class CategoryItemTypeDto {
    PRODUCT,
    PRODUCT_WITH_STORY
}
