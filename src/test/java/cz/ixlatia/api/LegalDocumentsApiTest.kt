/*
 * Registers a user on a BackendStub, then chains Retrofit's LegalDocumentsApi through UserApi and
 * the remote source into LegalDocumentsRepositoryImpl with a fresh cache. The test triggers one
 * load and reads the repository's document stream, so it checks that the loaded list reaches the
 * cache with each document's label and URL.
 */
package cz.ixlatia.api

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.repositories.LegalDocumentsRepositoryImpl
import cz.ixlatia.framework.sources.LegalDocumentsCache
import cz.ixlatia.framework.sources.RemoteLegalDocumentsSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The legal documents, loaded from the backend stand-in through LegalDocumentsApi, its UserApi wrapper
 * and the remote source into the repository's local cache, where the documents screen reads them.
 */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentsApiTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun loadedDocumentsReachTheCacheWithTheirLabelsAndUrls() {
        val api = UserApi(appRetrofit(stub, register(stub, "lena@example.com")).create(LegalDocumentsApi::class.java))
        val repository = LegalDocumentsRepositoryImpl(RemoteLegalDocumentsSource(api), LegalDocumentsCache())

        // The load is triggered here, and the result reaches the test only through legalDocuments.
        repository.loadDocuments()
        // timeout turns a missing emission into a TimeoutException after ten seconds instead of
        // blocking the test.
        val documents = repository.legalDocuments.timeout(10, TimeUnit.SECONDS).blockingFirst()

        val loaded = (documents as Resource.Success).data!!
        assertEquals(listOf("Terms and conditions", "Privacy policy"), loaded.map { it.label })
        // Only the end of the URL is compared, so its start may differ between runs.
        assertTrue(loaded.first().url.endsWith("documents/legal-1.pdf"))
    }
}
