package cz.ixlatia.app.ui.timeslots

/**
 * The pickup point card rows' part of [TimeSlotRowsAdapter.TimeSlotsListener]. No file calls a
 * member of it (CardSlotHolder keeps no listener).
 */
interface OnCardSlotListener
