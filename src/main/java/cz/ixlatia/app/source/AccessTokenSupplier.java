/*
 * Adapts AuthManager to the checkout CheckoutSessionHolder interface, so a request for an access
 * token is served by the manager's refresh call.
 */
package cz.ixlatia.app.source;

import cz.ixlatia.api.dto.response.login.AccessTokenResponseDto;
import cz.ixlatia.app.auth.AuthManager;
import io.reactivex.Observable;
import network.result.NetworkResult;
import session.CheckoutSessionHolder;

public final class AccessTokenSupplier implements CheckoutSessionHolder {

    public final AuthManager authManager;

    public AccessTokenSupplier(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final Observable<NetworkResult<AccessTokenResponseDto>> getAccessToken() {
        // Nothing is cached here; every call starts a new refreshToken call.
        return authManager.refreshToken();
    }
}
