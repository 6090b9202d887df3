package cz.ixlatia.app.usecases

import cz.ixlatia.app.auth.AuthToken

public object ValidTokenFilter : Function1<AuthToken, AuthToken?> {
    override fun invoke(p1: AuthToken): AuthToken? {
        // An invalid token becomes null, so callers treat it as absent.
        return if (p1.isValid()) p1 else null
    }
}
