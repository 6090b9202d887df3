/*
 * Converts a DirectPaymentResult to and from a Bundle that holds its redirect URL under one fixed
 * key. keyName() reports bundleKey.
 */
package cz.ixlatia.app.ui.order

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

class DirectPaymentResultBundleConverter : BundleConverter<DirectPaymentResult>() {

    val bundleKey: String = "directPaymentResultBundleKey"

    override fun fromBundle(bundle: Bundle): DirectPaymentResult {
        // A missing URL becomes an empty string, so fromBundle never produces a null redirectUrl.
        return DirectPaymentResult(bundle.getString(BUNDLE_REDIRECT_URL, ""))
    }

    override fun keyName(): String {
        return bundleKey
    }

    override fun toBundle(directPaymentResult: DirectPaymentResult): Bundle {
        val bundle = Bundle()
        bundle.putString(BUNDLE_REDIRECT_URL, directPaymentResult.redirectUrl)
        return bundle
    }

    companion object {
        private const val BUNDLE_REDIRECT_URL = "BUNDLE_REDIRECT_URL"
    }
}
