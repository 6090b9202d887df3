package cz.ixlatia.app.ui.validators

import abtest.AbTestVariantMapper
import android.content.Context
import cz.ixlatia.app.data.DelegateAdapter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import metadata.PhoneMetadataSource

class PhoneUtilProvider(private val context: Context?) : () -> PhoneNumberUtil {

    override fun invoke(): PhoneNumberUtil {
        // A null context throws IllegalArgumentException. PhoneValidationFunction catches it and
        // treats the number as invalid.
        if (context == null) {
            throw IllegalArgumentException("context could not be null.")
        }
        val manager = DelegateAdapter(
                context.assets
        )
        // Each call builds a fresh PhoneNumberUtil, with metadata read through the context's
        // assets.
        return PhoneNumberUtil(
                PhoneMetadataSource(manager),
                AbTestVariantMapper.variants()
        )
    }
}
