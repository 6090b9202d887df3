/*
 * Keeps only the ContextSource of its two constructor arguments; the UserRepository2 argument is
 * accepted but not stored in any field.
 */
package cz.ixlatia.app.usecases.user;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.user.UserRepository2;

public final class UserSettingsHolder {
    public final ContextSource dispatchers;

    public UserSettingsHolder(UserRepository2 userRepository2, ContextSource contextSource) {
        this.dispatchers = contextSource;
    }
}
