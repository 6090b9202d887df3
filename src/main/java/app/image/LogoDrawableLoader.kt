/*
 * Loads raw bytes through the inherited loader and decodes them into a bitmap drawable. The
 * request hash is logged before the load.
 */
package app.image

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.barcode2.AztecWriter
import app.loader.BytesLoader
import java.io.IOException
import kotlin.jvm.internal.l_2

class LogoDrawableLoader protected constructor() : BytesLoader(null) {

    @Throws(IOException::class)
    override fun call(): Any {
        AztecWriter.logVerbose(ImageTags.TAG, l_2.l(request.hashCode(), "call - "))

        val imageBytes = loadBytes(
            emptyMap()
        )
        // decodeByteArray returns null for bytes it cannot decode, which gives a drawable without
        // a bitmap.
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        // System resources supply the system display density, not the app's.
        return BitmapDrawable(Resources.getSystem(), bitmap)
    }
}
