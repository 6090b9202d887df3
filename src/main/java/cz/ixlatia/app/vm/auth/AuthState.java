/*
 * Contract reporting whether a user is logged in, and which User.
 */
package cz.ixlatia.app.vm.auth;

import cz.ixlatia.domain.model.User;

public interface AuthState {

    boolean isLoggedIn();

    User getUser();
}
