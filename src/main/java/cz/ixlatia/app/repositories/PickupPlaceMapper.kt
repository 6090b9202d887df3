/*
 * Converts a pickup point response DTO into a PickupPlace by calling toPickupPlace on its data,
 * throwing a NullPointerException if that returns null.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.IxlatiaPointResponseDto
import cz.ixlatia.app.data.toPickupPlace
import cz.ixlatia.app.ui.map.model.PickupPlace

internal object PickupPlaceMapper : (IxlatiaPointResponseDto) -> PickupPlace {
    override fun invoke(dto: IxlatiaPointResponseDto): PickupPlace {
        return dto.data.toPickupPlace()!!
    }
}
