/*
 * Stores a TimeSlotRepository and a ContextSource as public final fields, which the constructor
 * sets in argument order.
 */
package cz.ixlatia.app.usecases.timeslots;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.TimeSlotRepository;

public final class TimeslotsSelectDependencies {
    public final TimeSlotRepository repository;
    public final ContextSource dispatchers;

    public TimeslotsSelectDependencies(TimeSlotRepository timeSlotRepository, ContextSource contextSource) {
        this.repository = timeSlotRepository;
        this.dispatchers = contextSource;
    }
}
