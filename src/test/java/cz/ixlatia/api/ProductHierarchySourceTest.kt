package cz.ixlatia.api

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.framework.sources.RemoteProductHierarchySource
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
 * A product's category path through ProductApi, ProductService and the remote source against the backend
 * stand-in: the stream announces the load (Processing) and then gives the path from the top category down.
 */
@RunWith(RobolectricTestRunner::class)
class ProductHierarchySourceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun hierarchyFollowsProcessing() {
        val api = appRetrofit(stub, register(stub, "hana@example.com")).create(ProductApi::class.java)
        val cache = Cache(Files.createTempDirectory("http").toFile(), 1_000_000)
        val source = RemoteProductHierarchySource(ProductService(api, cache))

        val results = source.getHierarchy(1001).timeout(10, TimeUnit.SECONDS).toList().blockingGet()

        assertTrue(results.first() is Result.Processing)
        val hierarchy = (results.last() as Result.Success).content!!
        assertEquals(listOf(ProductCategory(300101, "Fruit and vegetables", 0), ProductCategory(300102, "Fruit", 1)), hierarchy.categories)
    }
}
