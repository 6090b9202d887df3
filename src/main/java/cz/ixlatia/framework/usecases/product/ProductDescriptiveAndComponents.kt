package cz.ixlatia.framework.usecases.product

import cz.ixlatia.framework.repositories.ProductComponents

/** A product's descriptive data together with its composition, either of which may be missing. */
data class ProductDescriptiveAndComponents(
    val productDescriptive: ProductDescriptive?,
    val productComponents: ProductComponents?,
)
