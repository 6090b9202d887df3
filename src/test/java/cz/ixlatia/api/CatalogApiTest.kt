/*
 * Builds CatalogApi from the app's Retrofit, with its cached and uncached category interfaces and
 * an OkHttp disk cache in the temp directory. Categories are read through it from a BackendStub
 * started for each test. One test maps the raw response through ListResponseConverter, and the
 * other reads a category's product ids through a suspend call.
 */
package cz.ixlatia.api

import backend.BackendStub
import backend.appRetrofit
import cz.ixlatia.api.dto.response.category.CategoryBaseDto
import cz.ixlatia.domain.common.Result
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import okhttp3.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The catalogue family (CachedCategoryApi through CatalogApi and the converter the category source
 * uses) on the app's Retrofit setup against the backend stand-in: the top categories are those of
 * the stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogApiTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun topCategoriesComeFromTheCatalogue() {
        val retrofit = appRetrofit(stub, "")
        // Both tests share the same cache directory, limited to 1024 * 1024 bytes, one mebibyte.
        val catalog = CatalogApi(
            retrofit.create(CachedCategoryApi::class.java), retrofit.create(UncachedCategoryApi::class.java),
            Cache(File(System.getProperty("java.io.tmpdir"), "catalog-test"), 1024 * 1024)
        )

        // The single response is mapped by ListResponseConverter before blockingGet waits for it.
        val result = catalog.api.getCategories("v1", "normal", emptyList()).map(ListResponseConverter(catalog)).blockingGet()

        // The element type is erased at run time, so this cast is unchecked; a wrong element type
        // would fail only when name is read.
        @Suppress("UNCHECKED_CAST")
        val names = ((result as NetworkResult.Success).content as List<CategoryBaseDto>).map { it.name }
        assertEquals(listOf("Fruit and vegetables", "Dairy"), names)
    }

    @Test
    fun categoryListingHoldsTheCategorysProducts() = runBlocking {
        val retrofit = appRetrofit(stub, "")
        val catalog = CatalogApi(
            retrofit.create(CachedCategoryApi::class.java), retrofit.create(UncachedCategoryApi::class.java),
            Cache(File(System.getProperty("java.io.tmpdir"), "catalog-test"), 1024 * 1024)
        )

        val listing = catalog.getCategoryProductIds("normal", 300102L, null, null, arrayListOf())

        // The three product ids are compared in order, so a reordered listing fails.
        assertEquals(listOf(1001L, 1002L, 1003L), (listing as Result.Success).content!!.productIds)
    }
}
