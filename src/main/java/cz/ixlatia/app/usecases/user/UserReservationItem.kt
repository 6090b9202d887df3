package cz.ixlatia.app.usecases.user

/**
 * The user's delivery info row (the reservation with the delivery message, the avatar and the
 * name), as `slots.mapping.createReservationItem` builds it.
 */
typealias UserReservationItem = deliveryslot.DeliveryInfo
