/*
 * Builds the user's delivery reservation item from an optional user and a delivery status
 * response, or passes a failed status on as an error. Three selector objects read the reservation,
 * image URL and name off the user through Optional.peek.
 */
package cz.ixlatia.app.useCase

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.slots.UserTimeSlotReservation
import app.delivery.vo.DeliveryMessageVo
import slots.mapping.createReservationItem

/**
 * Combines the user with the delivery status into the user's delivery info.
 */
class DeliveryInfoCombiner : suspend (Optional<User>, Response<Optional<DeliveryMessageVo?>>) -> Response<*> {

    override suspend fun invoke(
        user: Optional<User>,
        statusVo: Response<Optional<DeliveryMessageVo?>>)
    = when (statusVo) {
        is Response.Success -> {
            val reservation = user.peek(ReservationSelector)
            // Wraps the built item in an Optional and keeps the status response's source; the
            // status value may itself be null, hence the safe call before get.
            Response.Success(
                createReservationItem(
                    reservation, statusVo.peek()?.get(), user.peek(ImageUrlSelector), user.peek(UserNameSelector), null
                ).toOptional(),
                statusVo.source
            )
        }
        is Response.Error -> {
            // Rebuilds the error with the same source, message and type so that this branch also
            // yields a response typed over Optional.
            Response.Error<Optional<*>>(
                statusVo.source,
                statusVo.message,
                statusVo.type
            )
        }
    }

    object ReservationSelector : (User) -> UserTimeSlotReservation? {
        override fun invoke(user: User) = user.userTimeSlotReservation
    }

    object ImageUrlSelector : (User) -> String? {
        override fun invoke(user: User) = user.imageUrl
    }

    object UserNameSelector : (User) -> String? {
        override fun invoke(user: User) = user.name
    }
}
