package cz.ixlatia.domain.model.destination

import cz.ixlatia.domain.model.store.Store

/** An address including city, street and orientation/house numbers and coordinates */
data class Address(
    val id: Long,
    val city: String?,
    val street: String?,
    val houseNumber: String?,
    val orientationNumber: String?,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String?,
    val display: String?,
    val stores: List<Store>,
    val addressInputs: List<AddressInput> = emptyList(),
)
