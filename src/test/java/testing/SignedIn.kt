package testing

import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import cz.ixlatia.app.auth.AuthTokenStorage
import java.util.Date

/**
 * The customer with [token] signed in to the app against the backend stand-in [stub], the token
 * stored as a login stores it. A test class with a lazy Application (`@LazyApplication`) starts it
 * here, after its stand-in, so that the app's own clients (Koin) call that stand-in.
 */
fun signIn(stub: BackendStub, token: String) {
    System.setProperty("sezamo.api.url", stub.url())
    AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
}
