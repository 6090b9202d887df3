/*
 * Holds a UserRepository2 under the name userManager plus a ContextSource, both public final and
 * fixed at construction.
 */
package cz.ixlatia.app.usecases.user;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.user.UserRepository2;

public final class UserSessionDependencies {
    public final UserRepository2 userManager;
    public final ContextSource dispatchers;

    public UserSessionDependencies(UserRepository2 userRepository2, ContextSource contextSource) {
        this.userManager = userRepository2;
        this.dispatchers = contextSource;
    }
}
