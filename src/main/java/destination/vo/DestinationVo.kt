package destination.vo

import cz.ixlatia.domain.model.destination.Access
import cz.ixlatia.domain.model.destination.Address
import cz.ixlatia.domain.model.destination.PointProvider
import cz.ixlatia.domain.model.destination.Type

/**
 * isSelected is supplied by the caller rather than read from the domain model.
 */
data class DestinationVo(
    val id: Long,
    val type: Type,
    val name: String,
    val formattedAddress: String?,
    val address: Address,
    val access: Access,
    val pointProvider: PointProvider,
    val isSelected: Boolean
) {
    /** The id under the name the slot screens read it by. */
    val destinationId: Long get() = id
}
