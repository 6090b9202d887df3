/*
 * Stores the buy-again added-product count in a Bundle under one key and names the result by
 * another; a missing value reads back as 0.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Bundle
import androidx.core.os.bundleOf
import cz.ixlatia.app.utils.BundleConverter

class BuyAgainResultContract : BundleConverter<Int>() {

    private val resultKey = "buyAgainResultBundleKey"

    override fun fromBundle(bundle: Bundle) = bundle.getInt(RESULT)

    override fun toBundle(value: Int) = bundleOf(RESULT to value)

    override fun keyName() = resultKey

    companion object {
        private const val RESULT = "buyAgainResultKey"
    }
}
