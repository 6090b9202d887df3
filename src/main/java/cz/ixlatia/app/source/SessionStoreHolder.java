/*
 * Wraps one HomepageSettings instance, set once at construction and exposed as sessionStore.
 */
package cz.ixlatia.app.source;

import settings.HomepageSettings;

public final class SessionStoreHolder {

    public final HomepageSettings sessionStore;

    public SessionStoreHolder(HomepageSettings sessionStore) {
        this.sessionStore = sessionStore;
    }
}
