/*
 * Converts a shopping list action to and from a Bundle. toBundle and fromBundle share one inner
 * key, and keyName supplies a different key.
 */
package cz.ixlatia.app.ui.shoppinglists.actions

import android.os.Bundle
import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo
import cz.ixlatia.app.utils.BundleConverter

class ShoppingListActionBundleMapper: BundleConverter<ShoppingListActionVo>() {
    override fun keyName(): String {
        return "shoppingListActionBundleKey"
    }

    override fun fromBundle(bundle: Bundle): ShoppingListActionVo? {
        // Returns null when the bundle has nothing under the key that toBundle writes.
        return bundle.getParcelable("bundleActionKey")
    }

    override fun toBundle(vo: ShoppingListActionVo): Bundle {
        return Bundle().apply {
            putParcelable("bundleActionKey", vo)
        }
    }
}
