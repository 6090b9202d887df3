package viewbinding

/**
 * The pickup point's slot row (`list_item_time_slot_pickup_point`): the checkable card with the
 * slot's start and end, which [app.ui.binding4.DateRangeItemBinding] binds for the other slot lists.
 */
typealias PickupPointSlotItemBinding = app.ui.binding4.DateRangeItemBinding
