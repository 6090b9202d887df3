package cz.ixlatia.app.ui.timeslots

/**
 * The restriction row's callbacks (holder2.TimeSlotsViewHolder): [TimeSlotRowsAdapter] passes its
 * onGroupClick and onGroupAction through as lambdas over the restricted product.
 */
typealias GroupClickForwarder = (RestrictedProduct) -> Unit

typealias GroupSecondaryForwarder = (RestrictedProduct) -> Unit

/** The restricted product under the name the restriction row reads. */
typealias RestrictedProduct2 = RestrictedProduct
