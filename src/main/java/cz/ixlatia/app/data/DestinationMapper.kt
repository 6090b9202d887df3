/*
 * Maps destination responses from the API to Destination models. Each destination gets a display
 * address built from its type, a copied Address with stores and inputs, and access and provider
 * values from enum lookups. Any enum value not listed maps to UNKNOWN. The list and
 * address-conflict conversions reuse toDestination for every destination they hold.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.destinations.DestinationCheckDto
import cz.ixlatia.api.dto.response.destinations.DestinationDto
import cz.ixlatia.api.dto.response.destinations.DestinationsResponseDto
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.AddressInput
import cz.ixlatia.app.models.ConflictMessage
import cz.ixlatia.app.models.Destination

fun DestinationDto.toDestination(): Destination {
    return Destination(
        id = id,
        type = when (type) {
            DestinationDto.TypeDto.COURIER -> Destination.Type.COURIER
            DestinationDto.TypeDto.POINT -> Destination.Type.IXLATIA_POINT
            else -> Destination.Type.UNKNOWN
        },
        name = name,
        formattedAddress = when (type) {
            // The address is assembled only for courier destinations. Blank parts are skipped with
            // their separator. Example: street "Main", house "12", orientation "3", postal
            // "11000", city "Prague" gives "Main 12/3, 11000, Prague". With a blank house number
            // it gives "Main 3, 11000, Prague". With a blank street the result starts with the
            // leading space or comma of the first part present.
            DestinationDto.TypeDto.COURIER -> {
                // One-line address: street, house/orientation number, postal code and city
                with(address) {
                    var display = street?.takeIf { it.isNotBlank() }.orEmpty()
                    display =
                        display + (houseNumber?.takeIf { it.isNotBlank() }?.let { " $it" }
                            .orEmpty())
                    // The slash goes in only when a house number is present; otherwise a space
                    // separates the orientation number from the street.
                    display += orientationNumber?.takeIf { it.isNotBlank() }?.let {
                        (if (houseNumber.isNullOrBlank()) " " else "/") + it
                    }.orEmpty()
                    display += postalCode?.takeIf { it.isNotBlank() }?.let { ", $it" }.orEmpty()
                    display += city?.takeIf { it.isNotBlank() }?.let { ", $it" }.orEmpty()
                    display
                }
            }

            // Pickup points show their name instead of an address. Other types use the server's
            // display text, or an empty string.
            DestinationDto.TypeDto.POINT -> name
            else -> address.display.orEmpty()
        },
        address = Address(
            id = address.id,
            city = address.city,
            street = address.street,
            houseNumber = address.houseNumber,
            orientationNumber = address.orientationNumber,
            latitude = address.latitude,
            longitude = address.longitude,
            postalCode = address.postalCode,
            display = address.display,
            stores = address.availableStores.map { toStore(it) },
            addressInputs = address.addressInputs.map {
                AddressInput(
                    name = it.name,
                    value = it.value
                )
            }
        ),
        access = when (location) {
            // Indoor points count as private and outdoor points as public.
            DestinationDto.LocationDto.INDOOR -> Destination.Access.PRIVATE
            DestinationDto.LocationDto.OUTDOOR -> Destination.Access.PUBLIC
            DestinationDto.LocationDto.ADDRESS -> Destination.Access.ADDRESS
            else -> Destination.Access.UNKNOWN
        },
        pointProvider = toPointProvider(pointProvider),
    )
}

/**
 * The value comes from the argument, not from the receiver's own field, so callers must pass the
 * provider they want mapped. Null gives UNKNOWN.
 */
fun DestinationDto.toPointProvider(
    pointProvider: DestinationDto.DeliveryPointTypeDto?
): Destination.PointProvider {
    return when (pointProvider) {
        DestinationDto.DeliveryPointTypeDto.IXLATIA -> Destination.PointProvider.IXLATIA
        DestinationDto.DeliveryPointTypeDto.ALZA -> Destination.PointProvider.ALZA
        else -> Destination.PointProvider.UNKNOWN
    }
}

fun DestinationsResponseDto.toDestinations() = destinations
    .map(DestinationDto::toDestination)

/**
 * Each conflict keeps its product id, name and image and nests the severity and message in a
 * ConflictMessage.
 */
fun DestinationCheckDto.Data.toAddressCartConflict() = AddressCartConflict(
    destination = destination.toDestination(),
    conflicts = conflicts.map { conflict ->
        AddressCartConflict.Conflict(
            productId = conflict.id,
            name = conflict.name,
            imageUrl = conflict.imageUrl,
            conflictType = conflict.type.toConflictType(),
            conflictMessage = ConflictMessage(
                severity = conflict.conflict.severity,
                text = conflict.conflict.message,
            )
        )
    },
)
