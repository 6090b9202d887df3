/*
 * Drives the RxJava remote product sources over a ProductService built on a newly registered
 * user's Retrofit and a temporary HTTP cache, against a BackendStub server. Each test collects
 * every emitted Result with toList().blockingGet() and checks the first and last emissions. The
 * After hook stops the server and clears the sezamo.api.url system property.
 */
package cz.ixlatia.api

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.SameBrandProducts
import cz.ixlatia.framework.sources.RemoteProductHierarchySource
import cz.ixlatia.framework.sources.SameBrandProductsRemoteSourceImpl
import okhttp3.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * A product's details through ProductApi, ProductService and the remote sources against the backend
 * stand-in: its category path from the top category down, announced by Processing, and its brand's
 * other products.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSourcesTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * stop() shuts down.
     */
    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    private fun service(): ProductService {
        val api = appRetrofit(stub, register(stub, "hana@example.com")).create(ProductApi::class.java)
        // Each call gets a fresh temporary directory with a 1,000,000-byte limit, so no cached
        // response is shared between services or test runs.
        return ProductService(api, Cache(Files.createTempDirectory("http").toFile(), 1_000_000))
    }

    @Test
    fun hierarchyFollowsProcessing() {
        val source = RemoteProductHierarchySource(service())

        // The timeout makes a source that never completes fail within ten seconds instead of
        // blocking forever, and toList keeps every emission, including the early Processing one.
        val results = source.getHierarchy(1001).timeout(10, TimeUnit.SECONDS).toList().blockingGet()

        // Processing has to come first, before any data arrives.
        assertTrue(results.first() is Result.Processing)
        // The last emission must be a Success, and content!! fails the test if it carries no
        // hierarchy.
        val hierarchy = (results.last() as Result.Success).content!!
        // The list is compared in order, top category first, with the third value going 0 then 1
        // down the path.
        assertEquals(listOf(ProductCategory(300101, "Fruit and vegetables", 0), ProductCategory(300102, "Fruit", 1)), hierarchy.categories)
    }

    @Test
    fun sameBrandProductsAreTheBrandsOtherProducts() {
        val results = SameBrandProductsRemoteSourceImpl(service()).getSameBrandProducts(1002)
            .timeout(10, TimeUnit.SECONDS).toList().blockingGet()

        // Only the last emission is checked, and the brand's products must list 1003 but not the
        // asked-for product 1002.
        assertEquals(SameBrandProducts(1002, listOf(1003L)), (results.last() as Result.Success).content)
    }
}
