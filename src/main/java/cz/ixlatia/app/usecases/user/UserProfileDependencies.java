/*
 * Pairs a UserRepository2, held in the field userManager, with a ContextSource; the constructor
 * sets both once.
 */
package cz.ixlatia.app.usecases.user;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.user.UserRepository2;

public final class UserProfileDependencies {
    public final UserRepository2 userManager;
    public final ContextSource dispatchers;

    public UserProfileDependencies(UserRepository2 userRepository2, ContextSource contextSource) {
        this.userManager = userRepository2;
        this.dispatchers = contextSource;
    }
}
