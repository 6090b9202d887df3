/*
 * Converts a Boolean result to and from a Bundle under "bundleResultKey", while keyName reports
 * the separate key "shoppingRoutineResultBundleKey".
 */
package cz.ixlatia.app.ui.shoppinglists.routines

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

class ShoppingRoutineResult : BundleConverter<Boolean>() {
    val bundleKey = "shoppingRoutineResultBundleKey"

    override fun keyName() = bundleKey

    override fun fromBundle(bundle: Bundle): Boolean = bundle.getBoolean("bundleResultKey")

    override fun toBundle(result: Boolean): Bundle =
        Bundle().apply {
            putBoolean("bundleResultKey", result)
        }
}
