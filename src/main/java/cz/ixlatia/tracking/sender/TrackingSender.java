/*
 * Holds a caller-supplied coroutine scope, a monetization events repository and a backend log
 * events repository, together with its own ErrorHandler that reports exceptions to Crashlytics.
 * Only a constructor is shown, and it just stores these values.
 */
package cz.ixlatia.tracking.sender;

import kotlinx.coroutines.CoroutineScope;

import repository.BackendLogEventsRepository;
import repository.MonetizationEventsRepository;

public final class TrackingSender {
    public final CoroutineScope scope;
    public final MonetizationEventsRepository apiClient;
    public final BackendLogEventsRepository eventStore;
    public final ErrorHandler exceptionHandler;

    public TrackingSender(CoroutineScope scope, MonetizationEventsRepository apiClient, BackendLogEventsRepository eventStore) {
        this.scope = scope;
        this.apiClient = apiClient;
        this.eventStore = eventStore;
        this.exceptionHandler = new ErrorHandler();
    }
}
