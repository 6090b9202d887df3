/*
 * Names the two pricing groups of an A/B test: control and variant A.
 */
package cz.ixlatia.domain.model.abtest

enum class PricingVariantEnum {
    CONTROL,
    VARIANT_A,
}
