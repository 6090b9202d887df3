/*
 * Pairs an AuthManager with a TimeSlotRepository, with no ContextSource beside them; both public
 * final fields are fixed at construction.
 */
package cz.ixlatia.app.usecases.homepage;

import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.app.repositories.TimeSlotRepository;

public final class HomepageAuthDependencies {
    public final AuthManager authManager;
    public final TimeSlotRepository repository;

    public HomepageAuthDependencies(AuthManager authManager, TimeSlotRepository timeSlotRepository) {
        this.authManager = authManager;
        this.repository = timeSlotRepository;
    }
}
