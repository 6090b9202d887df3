/*
 * Builds a new libphonenumber PhoneNumberUtil from the context on each invoke and throws
 * IllegalArgumentException when the context is null.
 */
package cz.ixlatia.app.ui.validators

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneUtilProvider(private val context: Context?) : () -> PhoneNumberUtil {

    override fun invoke(): PhoneNumberUtil {
        if (context == null) {
            throw IllegalArgumentException("context could not be null.")
        }
        return PhoneNumberUtil.createInstance(context)
    }
}
