/*
 * Converts a renamed shopping list's new name to and from a Bundle stored under a fixed result
 * key.
 */
package cz.ixlatia.app.ui.shoppinglists.actions.rename

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

class RenameResultContract : BundleConverter<String>() {

    override fun keyName(): String = "shoppingListRenameBundleKey"
    override fun fromBundle(bundle: Bundle): String {
        // A missing name key yields an empty string rather than null.
        val newName = bundle.getString("bundleNewNameKey", "")
        return newName
    }

    override fun toBundle(data: String): Bundle {
        return Bundle().apply { putString("bundleNewNameKey", data) }
    }
}
