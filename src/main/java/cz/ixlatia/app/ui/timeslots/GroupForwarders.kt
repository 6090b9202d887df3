package cz.ixlatia.app.ui.timeslots

/**
 * The restriction row's callbacks (holder2.TimeSlotsViewHolder): [TimeSlotRowsAdapter] passes its
 * onGroupClick and onGroupAction through as lambdas over the restricted product.
 */
typealias GroupClickForwarder = (RestrictedProduct) -> Unit

typealias GroupSecondaryForwarder = (RestrictedProduct) -> Unit
