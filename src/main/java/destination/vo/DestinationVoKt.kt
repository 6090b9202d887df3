/*
 * Copies every field of a Destination into a DestinationVo, adding the caller's selection flag as
 * isSelected.
 */
package destination.vo

import cz.ixlatia.domain.model.destination.Destination

fun Destination.toDestinationVo(isSelected: Boolean): DestinationVo = DestinationVo(
    id = id,
    type = type,
    name = name,
    formattedAddress = formattedAddress,
    address = address,
    access = access,
    pointProvider = pointProvider,
    isSelected = isSelected
)
