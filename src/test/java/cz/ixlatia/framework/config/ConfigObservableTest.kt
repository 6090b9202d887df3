package cz.ixlatia.framework.config

import backend.BackendStub
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The store's config node (read by IxlatiaViewModel for the shutdown notice): subscribing reads the
 * "<store>/config" node from the database and emits it as the Config with its shutdown block.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigObservableTest {

    private val stub = BackendStub.start(0).also { System.setProperty("sezamo.api.url", it.url()) }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun storeConfigNodeArrivesAsConfig() {
        val node = FirebaseDatabase.getInstance().getReference("ro").child("config")
        val observer = Observable.create(ConfigObservable(node)).test()
        for (step in 0 until 50) {
            if (observer.valueCount() > 0) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        observer.assertValueCount(1).assertNoErrors()
        val shutdown = observer.values()[0].get()!!.shutdown
        assertEquals("The shop is closed for maintenance", shutdown.message)
        assertFalse(shutdown.show)
        observer.dispose()
    }
}
