package results

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

/** The answer of the generic result dialog (its isSuccess argument), handed back to the screen that opened it. */
class GenericResultKey : BundleConverter<Boolean>() {

    override fun fromBundle(bundle: Bundle): Boolean = bundle.getBoolean(RESULT, false)

    override fun keyName(): String = "genericResultKey"

    override fun toBundle(value: Boolean): Bundle = Bundle().apply { putBoolean(RESULT, value) }

    private companion object {
        const val RESULT = "RESULT"
    }
}
