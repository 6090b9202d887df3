package cz.ixlatia.app.repositories.impl

import backend.BackendRule
import backend.register
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.user.UserRepository2
import app.checkout.model.UserEntity
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.ProductRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The ProductRepository the app's Koin builds (its product sources, the API services and the user
 * database), signed in at the backend stand-in through the token store the requests read: a product's base loads from the shop, and the heart
 * adds the product to the customer's favourites and then removes it, at the shop and in the
 * favourites the app stores.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryImplTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun loadsAProductAndTogglesItsFavourite() {
        val koin = GlobalContext.get()
        koin.get<AuthManager>().tokenStore.saveToken(register(backend.stub, "paula@example.com"), Date(System.currentTimeMillis() + 3_600_000L))
        // the signed-in customer as sign-in stores them
        koin.get<UserRepository2>().database.saveUser(UserEntity(id = 7L, name = "Paula")).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        val repository = koin.get<ProductRepository>()

        val base = repository.getProductBase(1001).filter { it is Resource.Success }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Bananas", base!!.data!!.name)

        assertEquals(true, (repository.toggleFavoriteProduct(1001).blockingFirst() as Response.Success).data)
        assertTrue(1001L in repository.getFavoriteIds(10).blockingFirst()!!)

        assertEquals(false, (repository.toggleFavoriteProduct(1001).blockingFirst() as Response.Success).data)
        assertFalse(1001L in repository.getFavoriteIds(10).blockingFirst()!!)
    }
}
