/*
 * Enumerates four time-slot events; declaration order fixes each constant's ordinal.
 */
package cz.ixlatia.app.vm.timeslots;

public enum TimeSlotsEvent {
    VIEW,
    SLOT_CHANGE,
    SLOT_SELECT,
    SLOT_RESERVATION
}
