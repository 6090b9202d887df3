/*
 * Binds the shared A/B fetch logic to the product-detail layout test by supplying its backend key
 * and a string-to-ProductDetailVariant mapping.
 */
package cz.ixlatia.framework.repositories.abtest

import cz.ixlatia.api.abtest.AbTestService
import variants.ProductDetailVariant

class ProductDetailLayoutAbTestRepository(service: AbTestService) :
    AbTestRepositoryBase<ProductDetailVariant>(service) {

    private val abTestKey = "product-detail-layout"
    val variantCount = 3

    override fun getAbTestKey(): String = abTestKey

    /**
     * Only "VARIANT_A" yields VARIANT_A; every other string falls back to CONTROL, so parsing
     * never throws.
     */
    override fun parseVariant(variant: String): ProductDetailVariant {
        return when (variant) {
            "VARIANT_A" -> ProductDetailVariant.VARIANT_A
            "CONTROL" -> ProductDetailVariant.CONTROL
            else -> ProductDetailVariant.CONTROL
        }
    }
}
