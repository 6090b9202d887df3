package cz.ixlatia.tracking.sender;

import kotlinx.coroutines.b0_2;

import repository.BackendLogEventsRepository;
import repository.MonetizationEventsRepository;

public final class TrackingSender {
    public final b0_2 scope;
    public final MonetizationEventsRepository apiClient;
    public final BackendLogEventsRepository eventStore;
    public final ErrorHandler exceptionHandler;

    public TrackingSender(b0_2 scope, MonetizationEventsRepository apiClient, BackendLogEventsRepository eventStore) {
        this.scope = scope;
        this.apiClient = apiClient;
        this.eventStore = eventStore;
        // Each sender builds its own ErrorHandler, which sends uncaught coroutine exceptions to
        // the crash reporter.
        this.exceptionHandler = new ErrorHandler();
    }
}
