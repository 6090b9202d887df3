/*
 * Describes one packaging option; every field except enabled is nullable, including the optional
 * deposit price.
 */
package app.checkout.model

import cz.ixlatia.domain.model.Price

data class AvailablePackaging(val type: PackagingType?, val enabled: Boolean, val title: String?, val additionalContent: AdditionalContent?) {

    data class AdditionalContent(val deposit: Price?)
}
