/*
 * Checks ExpiringStore over the "registration_encr" preferences: a fresh value reads back, also
 * through a new store, and an expired one reads as null and is deleted.
 */
package settings

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.PrefsImpl

/** Registration data kept for an hour: read back while fresh, dropped once stale. */
@RunWith(RobolectricTestRunner::class)
class ExpiringStoreTest {

    private val prefs = PrefsImpl(ApplicationProvider.getApplicationContext(), "registration_encr")
    private val store = ExpiringStore(prefs)

    @Test
    fun aValueWrittenWithExpiryIsReadBackWhileFresh() {
        store.putWithExpiry("email", "jana@example.com")
        assertEquals("jana@example.com", ExpiringStore.getIfFresh(store, "email"))
        // A new store over preferences of the same name still reads the value, so it lives in the
        // preferences rather than in the store.
        assertEquals("jana@example.com", ExpiringStore.getIfFresh(ExpiringStore(PrefsImpl(ApplicationProvider.getApplicationContext(), "registration_encr")), "email"))
    }

    @Test
    fun aStaleValueReadsAsMissingAndIsRemoved() {
        // Writes the stored form directly, with a leading time one millisecond ago, which must
        // count as expired.
        prefs.putString("email", "${System.currentTimeMillis() - 1}#°~°#jana@example.com")
        assertNull(ExpiringStore.getIfFresh(store, "email"))
        assertNull(prefs.getString("email", null))
    }
}
