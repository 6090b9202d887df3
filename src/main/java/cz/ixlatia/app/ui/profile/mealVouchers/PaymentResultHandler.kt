/*
 * Acts on the payment data that UiStateRenderer passes through handleIfNotHandled. For Adyen, a
 * failed payment-methods response removes the progress indicator, shows a snackbar and goes back.
 * A successful one starts the drop-in through the fragment's resultLauncher. For Sodexo, the
 * redirect URL opens the web view screen.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import android.os.Bundle
import app.ui2.ProgressIndicatorHelper
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.sezamo.app.R
import cz.ixlatia.app.vm.MealVouchersUiState
import cz.ixlatia.app.vm.PaymentData
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.Price
import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import payments.PaymentRequest
import org.json.JSONObject

class PaymentResultHandler(
    private val fragment: MealVouchersFragment,
    private val uiState: MealVouchersUiState,
) : (PaymentData) -> Unit {

    override fun invoke(paymentData: PaymentData) {
        when (paymentData) {
            is PaymentData.AdyenPaymentData -> {
                // The amount comes from the state captured when this handler was built, not from
                // any later state.
                val amount = uiState.viewConfig.amount
                val adyenResponse = paymentData.paymentMethods.resource
                // Handle error case
                if (adyenResponse is Response.Error) {
                    // A response that is neither Error nor Success falls through both branches and
                    // leaves the indicator showing.
                    ProgressIndicatorHelper.removeProgressIndicator(fragment.binding!!.root)
                    adyenResponse.toUiErrorFromResponse().showUiStateSnackbar(fragment.binding!!.root)
                    // The activity is null-checked, so a detached fragment skips the back press
                    // but still shows the snackbar.
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                } else if (adyenResponse is Response.Success) {
                    // Handle success case
                    val data = adyenResponse as Response.Success
                    ProgressIndicatorHelper.removeProgressIndicator(fragment.binding!!.root)
                    // The raw payment-methods JSON is deserialized into the Adyen model and paired
                    // with the amount and the response's currency code. For example, an amount of
                    // 300 becomes Price(300, currencyCode).
                    val request = PaymentRequest(
                        PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(data.data.data)),
                        Price(amount, paymentData.paymentMethods.currencyCode)
                    )
                    fragment.resultLauncher.launch(request)
                }
            }
            is PaymentData.SodexoPaymentData -> {
                // With an empty URL nothing opens. Otherwise the URL goes under the key
                // paymentUrl, the argument the web view fragment reads.
                if (paymentData.sodexoPayment.redirectUrl.isNotEmpty()) {
                    val arguments = Bundle()
                    arguments.putString("paymentUrl", paymentData.sodexoPayment.redirectUrl)
                    fragment.navController.navigate(R.id.toSodexoFragment, arguments, null, null)
                }
            }
        }
    }

}
