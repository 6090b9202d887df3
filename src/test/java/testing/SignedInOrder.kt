package testing

import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.checkout.model.UserEntity
import backend.BackendStub
import backend.placeOrder
import backend.register
import cz.ixlatia.app.auth.AuthTokenStorage
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A customer [email] (user [userId]) registered at the backend stand-in, with one placed order,
 * signed in to the app, with the API config and active bundles loaded as the splash and the
 * homepage load them. Returns the customer's token and the order's id.
 */
fun signedInWithPlacedOrder(stub: BackendStub, email: String, userId: Long): Pair<String, Long> {
    System.setProperty("sezamo.api.url", stub.url())
    val token = register(stub, email)
    val orderId = placeOrder(stub, token).path("orderId").asLong()
    AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
    GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = userId, name = "Test", email = email))
        .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
    AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
    GlobalContext.get().get<ConfigRepository>().loadApiConfig()
    GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
    return token to orderId
}
