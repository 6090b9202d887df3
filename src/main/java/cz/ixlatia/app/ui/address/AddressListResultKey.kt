package cz.ixlatia.app.ui.address

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

/**
 * Stores one boolean under RELOAD_DESTINATION_KEY, which reads as false when absent. keyName
 * returns addressListResultKey, which is a different string.
 */
class AddressListResultKey : BundleConverter<Boolean>() {

    val resultKey: String = "addressListResultKey"

    override fun fromBundle(bundle: Bundle): Boolean = bundle.getBoolean("RELOAD_DESTINATION_KEY", false)

    override fun keyName(): String = resultKey

    override fun toBundle(value: Boolean): Bundle = Bundle().apply {
        putBoolean("RELOAD_DESTINATION_KEY", value)
    }
}
