/*
 * Pairs a TimeSlotRepository with a ContextSource; the constructor stores both as public final
 * fields without checks or further setup.
 */
package cz.ixlatia.app.usecases.timeslots;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.TimeSlotRepository;

public final class TimeslotsDependencies {
    public final TimeSlotRepository repository;
    public final ContextSource dispatchers;

    public TimeslotsDependencies(TimeSlotRepository timeSlotRepository, ContextSource contextSource) {
        this.repository = timeSlotRepository;
        this.dispatchers = contextSource;
    }
}
