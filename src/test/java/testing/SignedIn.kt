package testing

import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.checkout.model.UserEntity
import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.register
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.auth.AuthTokenStorage
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A customer [email] (user [userId]) registered at the backend stand-in and signed in to the app,
 * with the API config loaded as the splash loads it; the app (taken lazily) starts at the
 * stand-in's address; [before] runs with their token before the app starts. Returns the customer's token.
 */
@JvmOverloads
fun signedIn(stub: BackendStub, email: String, userId: Long, before: (token: String) -> Unit = {}): String {
    System.setProperty("sezamo.api.url", stub.url())
    val token = register(stub, email)
    before(token)
    AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
    GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = userId, name = "Test", email = email))
        .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
    AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
    GlobalContext.get().get<ConfigRepository>().loadApiConfig()
    return token
}

/**
 * The customer with [token] signed in to the app against the backend stand-in [stub], the token
 * stored as a login stores it. A test class with a lazy Application (`@LazyApplication`) starts it
 * here, after its stand-in, so that the app's own clients (Koin) call that stand-in.
 */
fun signIn(stub: BackendStub, token: String) {
    System.setProperty("sezamo.api.url", stub.url())
    AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
}

/** The token the app holds now: it renews the customer's token as it goes (the stand-in then drops the old one). */
fun heldToken(): String = AuthTokenStorage(ApplicationProvider.getApplicationContext()).loadToken()!!.token!!

/** A customer [email] signed in with a new list "Weekend" at the stand-in, and the cart's store (a search runs once the cart knows it): the token and the list's id. */
fun signedInWithAList(stub: BackendStub, email: String): Pair<String, Long> {
    val token = register(stub, email)
    val listId = call(stub, token, "POST", "shopping-lists", """{"name":"Weekend"}""").path("id").asLong()
    GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
    // what the splash and the homepage load
    GlobalContext.get().get<ConfigRepository>().loadApiConfig()
    GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
    (GlobalContext.get().get<CartManager>() as CartManagerImpl)
        .setCart(toCartV2(appRetrofit(stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
    return token to listId
}
