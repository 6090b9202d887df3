/*
 * Converts a Boolean to and from a Bundle for the create-from-cart flag, storing it under an inner
 * entry while keyName supplies the outer key.
 */
package cz.ixlatia.app.ui.shoppinglists.addtolist

import android.os.Bundle

import cz.ixlatia.app.utils.BundleConverter

class CreateFromCartBundleKey : BundleConverter<Boolean>() {

    override fun keyName(): String = KEY_NAME

    companion object {
        private const val KEY_NAME = "shoppingListCreateFromCartBundleKey"
    }

    override fun fromBundle(bundle: Bundle): Boolean {
        // Reads false when the entry is absent; the inner entry name matches AddToListBundleKey's.
        return bundle.getBoolean("bundleAddToListKey")
    }

    override fun toBundle(value: Boolean): Bundle {
        return Bundle().apply { putBoolean("bundleAddToListKey", value) }
    }
}
