/*
 * Holds a TimeSlotRepository and ContextSource pair as public final fields; the constructor only
 * assigns its two arguments, in order.
 */
package cz.ixlatia.app.usecases.timeslots;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.TimeSlotRepository;

public final class TimeslotsFetchDependencies {
    public final TimeSlotRepository repository;
    public final ContextSource dispatchers;

    public TimeslotsFetchDependencies(TimeSlotRepository timeSlotRepository, ContextSource contextSource) {
        this.repository = timeSlotRepository;
        this.dispatchers = contextSource;
    }
}
