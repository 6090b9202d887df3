package cz.ixlatia.app.repositories.impl

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.app.user.UserRepository2
import app.checkout.model.User2
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.ProductRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The ProductRepository the app's Koin builds (its product sources, the API services and the user
 * database), signed in at the backend stand-in: a product's base loads from the shop, and the heart
 * adds the product to the customer's favourites and then removes it, at the shop and in the
 * favourites the app stores.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryImplTest {

    private val stub = BackendStub.start(0)
    private val signedIn = module { single<Retrofit> { appRetrofit(stub, register(stub, "paula@example.com")) } }

    @After
    fun stop() {
        unloadKoinModules(signedIn)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun loadsAProductAndTogglesItsFavourite() {
        loadKoinModules(signedIn)
        val koin = GlobalContext.get()
        // the signed-in customer as sign-in stores them
        koin.get<UserRepository2>().database.saveUser(User2(id = 7L, name = "Paula")).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val repository = koin.get<ProductRepository>()

        val base = repository.getProductBase(1001).filter { it is Resource.Success }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Bananas", base!!.data!!.name)

        assertEquals(true, (repository.toggleFavoriteProduct(1001).blockingFirst() as Response.Success).data)
        assertTrue(1001L in repository.getFavoriteIds(10).blockingFirst()!!)

        assertEquals(false, (repository.toggleFavoriteProduct(1001).blockingFirst() as Response.Success).data)
        assertFalse(1001L in repository.getFavoriteIds(10).blockingFirst()!!)
    }
}
