package cz.ixlatia.app.ui.timeslots

/**
 * The pickup point card rows' part of [TimeSlotsAdapter3.TimeSlotsListener]. No file calls a
 * member of it (CardSlotHolder keeps no listener).
 */
interface OnCardSlotListener
