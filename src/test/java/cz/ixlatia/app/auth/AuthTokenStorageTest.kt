package cz.ixlatia.app.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The access token is kept in the encrypted preferences: one left in the old plain preferences is
 * moved over once, and an empty token removes the stored one.
 */
@RunWith(RobolectricTestRunner::class)
class AuthTokenStorageTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aTokenInThePlainPreferencesMovesToTheEncryptedOnes() {
        val expires = System.currentTimeMillis() + 60_000L
        context.getSharedPreferences("auth_settings", Context.MODE_PRIVATE).edit()
            .putString("token", "old-token").putLong("expire", expires).commit()

        val storage = AuthTokenStorage(context)

        assertEquals(Token("old-token", Date(expires)), storage.getToken())
        assertFalse(context.getSharedPreferences("auth_settings", Context.MODE_PRIVATE).contains("token"))
    }

    @Test
    fun anEmptyTokenRemovesTheStoredOne() {
        val storage = AuthTokenStorage(context)
        storage.saveToken("abc", Date(System.currentTimeMillis() + 60_000L))
        storage.saveToken("", null)

        assertNull(storage.loadToken())
    }
}
