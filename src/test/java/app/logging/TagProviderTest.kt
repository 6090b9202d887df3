package app.logging

import app.checkout.qrcode.LogTags
import app.image.ImageTags
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each class that keeps a logging tag is tagged with its own simple name. */
class TagProviderTest {

    @Test
    fun eachTagHolderIsTaggedWithItsOwnName() {
        assertEquals("ImageTags", ImageTags.TAG)
        assertEquals("LogTags", LogTags.logTag)
    }
}
