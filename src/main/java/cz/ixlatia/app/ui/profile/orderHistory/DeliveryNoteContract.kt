/*
 * Converts a delivery note string to and from a Bundle under one fixed result key, and names the
 * key under which the editor's bundle is exchanged.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

class DeliveryNoteContract : BundleConverter<String>() {
    
    val editorBundleKey: String = "deliveryNoteEditorBundleKey"
    
    override fun fromBundle(bundle: Bundle): String {
        // A bundle without the result key yields an empty note.
        return bundle.getString("deliveryNoteResultKey", "")
    }
    
    override fun keyName(): String = editorBundleKey
    
    override fun toBundle(data: String): Bundle {
        val bundle = Bundle()
        bundle.putString("deliveryNoteResultKey", data)
        return bundle
    }
    
}
