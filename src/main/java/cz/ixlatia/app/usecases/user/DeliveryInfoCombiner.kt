/*
 * Builds one reservation item from a user, a delivery message response and an optional prize
 * through SlotMapper. The result is always wrapped as Response.Success, whatever state the message
 * response is in.
 */
package cz.ixlatia.app.usecases.user

import app.delivery.vo.DeliveryMessageVo
import slots.mapping.SlotMapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.announcement.Announcement

object DeliveryInfoCombiner {
    /**
     * The reservation, image URL and name all come from the same user optional. The message is
     * null whenever peek() on its response gives null.
     */
    fun combine(
        userResponse: Optional<User>,
        deliveryMessageResponse: Response<Optional<DeliveryMessageVo>>,
        selectedFortuneWheelPrize: Optional<Announcement>,
    ): Response<UserReservationItem?> = Response.Success(
        SlotMapper.createReservationItem(
            userReservation = userResponse.peek { it.userTimeSlotReservation },
            deliveryMessage = deliveryMessageResponse.peek()?.get(),
            imageUrl = userResponse.peek { it.imageUrl },
            userName = userResponse.peek { it.name },
            selectedPrize = selectedFortuneWheelPrize.get()
        )
    )
}
