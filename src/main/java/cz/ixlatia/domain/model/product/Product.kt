package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.Image
import java.util.Date

/**
 * Reassigning images, tags or stores changes equals and hashCode, because every primary
 * constructor property takes part in them. A Product kept in a hash set or used as a map key
 * cannot be found again after such a change.
 */
data class Product @JvmOverloads constructor(
        /** <p>
         * Product's unique product ID.
         * </p> */
        val id: Long,

        /** <p>
         * Product name.
         * </p> */
        val name: String,

        /** <p>
         * Product's descriptive text.
         * </p> */
        val description: String?,

        /** <p>
         * List of ingredients.
         * </p> */
        val ingredients: String?,

        /** <p>
         * Regular-sized image URL.
         * </p> */
        val imageUrl: String?,

        /** <p>
         * Bigger-sized image URL.
         * </p> */
        val imageUrlLarge: String?,

        /** <p>
         * Product unit.
         * </p> */
        val unit: String?,

        /** <p>
         * Badge icon URL.
         * </p> */
        val badgeIconUrl: String?,

        /** <p>
         * Trade mark.
         * </p> */
        val brand: String?,

        /** <p>
         * A price for deposit bottle.
         * </p> */
        val priceForBottle: Double?,

        /** <p>
         * A currency of price of deposit bottle.
         * </p> */
        val priceForBottleCurrency: String?,

        /** <p>
         * Product weight.
         * </p> */
        val weight: Double?,

        /** <p>
         * <code>true</code> if product has weight variations; <code>false</code> otherwise.
         * </p> */
        val hasWeightVariations: Boolean,

        /** <p>
         * See FLAG_* constants
         * </p> */
        val flags: Int,

        /** <p>
         * URL of product leaflet.
         * </p> */
        val leafletUrl: String?,

        /** <p>
         * URL of product nutrients image.
         * </p> */
        val nutrientImageUrl: String?,

        /** <p>
         * Product's primary category ID.
         * </p> */
        val primaryCategoryId: Long,

        /** <p>
         * Product content checksum.
         * </p> */
        val crc: Long,

        /** <p>
         * Date this entry was last updated.
         * </p> */
        val updated: Date,

        /** <p>
         * Images of product.
         * </p> */
        var images: List<Image>,

        /** <p>
         * Tags of product.
         * </p> */
        var tags: List<ProductTag>,

        /** <p>
         * List of store IDs of the product.
         * </p> */
        var stores: List<Long>

) {

    /**
     * Each flag is a distinct power of two, so several can be combined in flags with bitwise or.
     * Test one with flags and FLAG_X != 0. For example, a Czech product with an HTML description
     * has flags 1 or 8 = 9. The values are not declared in numeric order, and bits 1 through 512
     * are all taken, so a new flag needs 1024 or higher.
     */
    companion object {
        /** <p>
         * If product is Czech product.
         * </p> */
        const val FLAG_CZECH = 1

        /** <p>
         * If product is a Turbo product.
         * </p> */
        const val FLAG_TURBO = 2

        /** <p>
         * If description is in HTML
         * </p> */
        const val FLAG_HTML_DESC = 8

        /** <p>
         * If html ingredients
         * </p> */
        const val FLAG_HTML_INGREDIENTS = 16

        /** <p>
         * If it is BENU product
         * </p> */
        const val FLAG_BENU = 4

        /** <p>
         * If e-numbers are filled
         * </p> */
        const val FLAG_ENUMBERS_FILLED = 64

        /** <p>
         * If product is without E250 and E251.
         * </p> */
        const val FLAG_WITHOUT_E250_E251  = 128

        const val FLAG_SOLD_OUT_PURCHASE = 256

        const val FLAG_PREMIUM_ONLY_PRODUCT = 512

        /** <p>
         * If ingredients contains a table
         * </p> */
        const val FLAG_TABLE_INGREDIENTS = 32
    }

    /**
     * Builds a product with empty images, tags and stores. Those lists come from listOf(), which
     * is read-only, so callers fill them by assigning new lists to the vars, not by adding to
     * them.
     */
    constructor(id: Long,
                name: String,
                description: String?,
                ingredients: String?,
                imageUrl: String?,
                imageUrlLarge: String?,
                unit: String?,
                badgeIconUrl: String?,
                brand: String?,
                priceForBottle: Double?,
                priceForBottleCurrency: String?,
                weight: Double?,
                hasWeightVariations: Boolean,
                flags: Int,
                leafletUrl: String?,
                nutrientImageUrl: String?,
                primaryCategoryId: Long,
                crc: Long,
                updated: Date)
            : this(id, name, description, ingredients, imageUrl, imageUrlLarge, unit, badgeIconUrl,
            brand, priceForBottle, priceForBottleCurrency, weight, hasWeightVariations, flags,
            leafletUrl, nutrientImageUrl, primaryCategoryId, crc, updated, listOf(), listOf(), listOf())
}
