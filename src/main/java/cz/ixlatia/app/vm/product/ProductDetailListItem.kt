/*
 * Defines the closed set of row models for a product detail list, each supplying an itemId. Most
 * rows return a fixed constant, titles use their string resource id and ingredients their own id.
 * Show-more/less rows derive their id from their section and expanded state.
 */
package cz.ixlatia.app.vm.product

import androidx.annotation.StringRes
import cz.ixlatia.domain.model.AllergenListItem
import cz.ixlatia.domain.model.Ingredient
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.category.SubCategoryListItem
import cz.ixlatia.domain.model.product.ProductCountry
import cz.ixlatia.domain.model.product.ProductNutrients
import xp.ProductDetailVariant

sealed class ProductDetailListItem : ListItem {

    data class TitleItem(@StringRes val titleRes: Int) : ProductDetailListItem() {
        /**
         * Two titles with the same string resource report the same itemId.
         */
        override val itemId: Long get() = titleRes.toLong()
    }

    data class CategoryStructureItem(val categories: List<SubCategoryListItem>) :
        ProductDetailListItem() {
        /**
         * Every instance of this row reports 1, whatever its categories.
         */
        override val itemId: Long get() = 1
    }

    data class CountryOfOriginItem(
        val countryCode: String?,
        val countries: List<ProductCountry>,
    ) :
        ProductDetailListItem() {
        override val itemId: Long get() = 2
    }

    data class IngredientItem(
        val id: Long,
        val type: Ingredient.Type,
        val title: String?,
        val level: Int,
        val value: String?,
        val url: String?,
    ) :
        ProductDetailListItem() {
        override val itemId: Long get() = id

        /**
         * False for both a null and an empty url.
         */
        fun hasUrl() = !url.isNullOrEmpty()
    }

    data class IngredientsWebItem(val data: String?) : ProductDetailListItem() {
        override val itemId: Long get() = 4
    }

    data class AllergensItem(val data: List<AllergenListItem>) : ProductDetailListItem() {
        override val itemId: Long get() = 5
    }

    data class NutrientsItem(val data: ProductNutrients?) : ProductDetailListItem() {
        override val itemId: Long get() = 6
    }

    data class DescriptionNormalItem(
        val data: String?,
        val productDetailVariant: ProductDetailVariant,
        val isExpanded: Boolean,
    ) :
        ProductDetailListItem() {
        /**
         * The normal and web description rows carry the same fields and are told apart only by
         * type and by ids 7 and 8.
         */
        override val itemId: Long get() = 7
    }

    data class DescriptionWebItem(
        val data: String?,
        val productDetailVariant: ProductDetailVariant,
        val isExpanded: Boolean,
    ) :
        ProductDetailListItem() {
        override val itemId: Long get() = 8
    }

    data class ExpirationItem(val expiration: cz.ixlatia.domain.model.product.Expiration) : ProductDetailListItem() {
        override val itemId: Long get() = 9
    }

    data class PharmacyInfoItem(val url: String?, val text: String?) : ProductDetailListItem() {
        override val itemId: Long get() = 10
    }

    data class ShowMoreLessItem(
        val showMoreLessType: ProductDetailSection,
        val isExpanded: Boolean,
    ) :
        ProductDetailListItem() {
        /**
         * Boolean.hashCode is 1231 for true and 1237 for false. A section hashing to 10 therefore
         * gives 12310 when expanded and 12370 when collapsed, and the multiplication is done in
         * Long so it cannot overflow Int.
         */
        override val itemId: Long
            get() = showMoreLessType.hashCode().toLong() * isExpanded.hashCode().toLong()
    }
}
