package variants

/**
 * The groups of the product-detail layout A/B test ("product-detail-layout"): VARIANT_A shows the
 * product's sections in tabs, CONTROL is the layout before the test.
 */
enum class ProductDetailVariant {
    VARIANT_A,
    CONTROL,
}
