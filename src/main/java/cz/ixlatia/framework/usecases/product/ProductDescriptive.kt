package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.model.product.Attachment
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.Expiration
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductCountry

/**
 * What describes a product on its detail: the description, its category path, the country of
 * origin (flag code and countries), the expiration of the shown price's stock and the pharmacy
 * leaflet.
 */
data class ProductDescriptive(
    val description: Description?,
    val primaryHierarchy: ProductCategoryHierarchy?,
    val flagCountryCode: String?,
    val countries: List<ProductCountry>,
    val expiration: Expiration?,
    val pharmacyLeaflet: Attachment?,
)
