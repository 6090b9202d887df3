/*
 * Groups a TimeSlotRepository with the ContextSource that supplies coroutine contexts; the
 * constructor assigns both once.
 */
package cz.ixlatia.app.usecases.timeslots;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.TimeSlotRepository;

public final class TimeslotsReserveDependencies {
    public final TimeSlotRepository repository;
    public final ContextSource dispatchers;

    public TimeslotsReserveDependencies(TimeSlotRepository timeSlotRepository, ContextSource contextSource) {
        this.repository = timeSlotRepository;
        this.dispatchers = contextSource;
    }
}
