// Stands in for the app's screen that hosts the Adyen card / Google Pay components (a payment SDK
// UI, not rebuilt here). It shows nothing and ends unpaid at once, as if the customer closed it.
package cz.ixlatia.app.ui

import android.app.Activity
import android.os.Bundle

class AdyenComponentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
