package cz.ixlatia.app.usecases.user;

import cz.ixlatia.app.auth.AuthManager;

import session.SessionAction;

public final class LogoutAction implements SessionAction {
    public final AuthManager authManager;

    public LogoutAction(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void invoke() {
        // Runs refreshToken on the auth manager and subscribes to what it returns.
        this.authManager.refreshToken().subscribe();
    }
}
