/*
 * Converts app-layer destination models into domain models by passing fields positionally to the
 * domain constructors. mapDestination delegates to the type, address, access and point-provider
 * mappers, and mapAddress maps each store and address input in list order. Access maps one-to-one,
 * while unmatched types and providers fall back to UNKNOWN.
 */
package app.mapper

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.model.destination.Access
import cz.ixlatia.domain.model.destination.Address
import cz.ixlatia.domain.model.destination.AddressInput
import cz.ixlatia.domain.model.destination.PointProvider
import cz.ixlatia.domain.model.destination.Type
import cz.ixlatia.domain.model.store.Store

/**
 * Used as an expression, this when must cover all four values, so a new app-layer Access value
 * would stop this from compiling.
 */
fun Destination.Access.mapAccess() = when (this) {
    Destination.Access.PRIVATE -> Access.PRIVATE
    Destination.Access.PUBLIC -> Access.PUBLIC
    Destination.Access.ADDRESS -> Access.ADDRESS
    Destination.Access.UNKNOWN -> Access.UNKNOWN
}

/**
 * Arguments are positional, so their order must match the domain Address constructor; each store
 * is rebuilt from its storeId, zoneId and type.
 */
fun cz.ixlatia.app.models.Address.mapAddress() = Address(
    id,
    city,
    street,
    houseNumber,
    orientationNumber,
    latitude,
    longitude,
    postalCode,
    display,
    stores.map { Store(it.storeId, it.zoneId, it.type) },
    addressInputs.map { it.mapAddressInput() },
)

fun cz.ixlatia.app.models.AddressInput.mapAddressInput() =
    AddressInput(
        name,
        value
    )

/**
 * Arguments are positional, so their order must match the domain Destination constructor.
 */
fun Destination.mapDestination() = cz.ixlatia.domain.model.destination.Destination(
    id,
    type.mapType(),
    name,
    formattedAddress,
    address.mapAddress(),
    access.mapAccess(),
    pointProvider.mapPointProvider()
)

/**
 * Any type other than COURIER or IXLATIA_POINT becomes Type.UNKNOWN rather than failing.
 */
fun Destination.Type.mapType(): Type {
    return when (this) {
        Destination.Type.COURIER -> Type.COURIER
        Destination.Type.IXLATIA_POINT -> Type.IXLATIA_POINT
        else -> Type.UNKNOWN
    }
}

/**
 * The receiver is nullable. Null and any provider other than IXLATIA or ALZA become
 * PointProvider.UNKNOWN.
 */
fun Destination.PointProvider?.mapPointProvider(): PointProvider {
    return when (this) {
        Destination.PointProvider.IXLATIA -> PointProvider.IXLATIA
        Destination.PointProvider.ALZA -> PointProvider.ALZA
        else -> PointProvider.UNKNOWN
    }
}
