package cz.ixlatia.app.ui.timeslots.holder2

/** The express slot row's holder (an [app.ui.binding4.ExpressSlotBinding]), as TimeSlotRowsAdapter names it. */
typealias ExpressSlotViewHolder = TimeSlotItemViewHolder
