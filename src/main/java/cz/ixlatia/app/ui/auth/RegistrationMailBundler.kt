/*
 * Converts a registration e-mail string to and from a Bundle under a single fixed entry. It
 * reports its own key name to the BundleConverter base.
 */
package cz.ixlatia.app.ui.auth

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

class RegistrationMailBundler : BundleConverter<String>() {

    val key = "fragmentRegistrationSuccessKey"

    override fun keyName() = key

    override fun toBundle(data: String): Bundle {
        val bundle = Bundle()
        bundle.putString(BUNDLE_MAIL_KEY, data)
        return bundle
    }

    /**
     * When the entry is absent, the empty-string default is returned, so the `!!` sees that
     * default rather than a missing value.
     */
    override fun fromBundle(bundle: Bundle) =
        bundle.getString(BUNDLE_MAIL_KEY, "")!!

    companion object {
        private const val BUNDLE_MAIL_KEY = "bundleMailKey"
    }
}
