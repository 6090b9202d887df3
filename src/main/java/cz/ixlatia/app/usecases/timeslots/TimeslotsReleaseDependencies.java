/*
 * Carries a TimeSlotRepository and a ContextSource in two public final fields that never change
 * after construction.
 */
package cz.ixlatia.app.usecases.timeslots;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.TimeSlotRepository;

public final class TimeslotsReleaseDependencies {
    public final TimeSlotRepository repository;
    public final ContextSource dispatchers;

    public TimeslotsReleaseDependencies(TimeSlotRepository timeSlotRepository, ContextSource contextSource) {
        this.repository = timeSlotRepository;
        this.dispatchers = contextSource;
    }
}
