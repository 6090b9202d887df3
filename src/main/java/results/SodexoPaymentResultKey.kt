/*
 * Writes a SodexoPaymentResult's three fields into a Bundle under fixed keys and reads them back.
 * A missing key yields 0.0, 0.0 or false, the data class's own defaults.
 */
package results

import android.os.Bundle
import cz.ixlatia.app.utils.BundleConverter

/** Carries a [SodexoPaymentResult] from the payment web view back to the meal-vouchers screen. */
class SodexoPaymentResultKey : BundleConverter<SodexoPaymentResult>() {

    /**
     * Arguments follow the constructor's order: paid, requested, success.
     */
    override fun fromBundle(bundle: Bundle): SodexoPaymentResult = SodexoPaymentResult(
        bundle.getDouble(PAID, 0.0),
        bundle.getDouble(REQUESTED, 0.0),
        bundle.getBoolean(SUCCESS, false),
    )

    override fun keyName(): String = "sodexoPaymentResultKey"

    override fun toBundle(value: SodexoPaymentResult): Bundle = Bundle().apply {
        putDouble(PAID, value.paidAmount)
        putDouble(REQUESTED, value.requestedAmount)
        putBoolean(SUCCESS, value.success)
    }

    /**
     * toBundle and fromBundle must share these keys, or a round trip gives the defaults.
     */
    private companion object {
        const val PAID = "PAID"
        const val REQUESTED = "REQUESTED"
        const val SUCCESS = "SUCCESS"
    }
}
