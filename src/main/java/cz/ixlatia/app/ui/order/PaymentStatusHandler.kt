/*
 * Turns each payment state into screen actions for the order review. It shows or removes the
 * fragment's progress indicator, reports orders, retries, cancels and error texts to the
 * controller's callback, and starts the payment UI that an action needs. For ActionRequired, the
 * branch depends on the action type and on the one-click mode fixed at construction. Adyen method
 * lists go to a Google Pay activity or the drop-in launcher, Adyen actions go to the component
 * activity with a mode-specific payload and request code, and Welvavio payloads go to a checker.
 */
package cz.ixlatia.app.ui.order

import android.content.Intent
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.core.model.ModelUtils
import com.sezamo.app.R
import cz.ixlatia.app.payment.AdyenAction
import cz.ixlatia.app.payment.ExecuteWelvavioPayment
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.app.payment.ProcessAdyenPayment
import cz.ixlatia.app.payment.WelvavioErrorResult
import cz.ixlatia.app.ui.AdyenComponentActivity
import cz.ixlatia.app.ui.AdyenResult
import cz.ixlatia.app.usecases.user.LoginPromptUseCase
import cz.ixlatia.domain.model.order.OrderSummary
import app.order.options.PaymentMode
import org.json.JSONObject
import payments.PaymentRequest
import app.ui2.ProgressIndicatorHelper
import app.core.WelvavioChecker

class PaymentStatusHandler(
    private val controller: PaymentProviderController,
    private val oneClickOption: PaymentMode
) : (PaymentState) -> Unit {

    override fun invoke(status: PaymentState) {
        val fragment = controller.fragment
        when (status) {
            is PaymentState.Idle -> {
                // Idle is the only state that shows the progress indicator. Every other branch
                // removes it, except ExecuteWelvavioPayment, which leaves it as it is.
                ProgressIndicatorHelper.showFragmentProgressIndicator(
                    fragment.requireContext(),
                    fragment
                )
                controller.callback.onRetry()
            }
            is PaymentState.Success<*> -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                // Any data that is not an OrderSummary reaches onOrderLoaded as null.
                val currentOrder = status.data as? OrderSummary
                controller.callback.onOrderLoaded(currentOrder)
            }
            is PaymentState.ActionRequired<*> -> {
                val action = status.action
                when (action) {
                    is ProcessAdyenPayment -> {
                        ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                        when (oneClickOption) {
                            PaymentMode.ONE_CLICK_GOOGLE_PAY -> {
                                // Picks the first method whose type is "paywithgoogle". With a
                                // null method list or no match, nothing is launched, and the
                                // progress indicator has already been removed.
                                val googlePayMethodJson = action.paymentMethods.paymentMethods?.firstOrNull {
                                    it.type == "paywithgoogle"
                                }
                                if (googlePayMethodJson != null) {
                                    val googlePayMethod: JSONObject? = ModelUtils.serializeOpt(
                                        googlePayMethodJson,
                                        PaymentMethod.SERIALIZER
                                    )
                                    val intent = Intent(fragment.requireContext(), AdyenComponentActivity::class.java).apply {
                                        putExtra(
                                            "ADYEN_INTENT_DATA",
                                            AdyenResult.GooglePay(googlePayMethod.toString())
                                        )
                                    }
                                    // This request code is shared with the Adyen action in
                                    // ONE_CLICK_GOOGLE_PAY mode below, so both results arrive
                                    // under the same code.
                                    fragment.startActivityForResult(intent, 13580)
                                }
                            }
                            else -> {
                                // Every other mode, ONE_CLICK_CARD included, hands the whole
                                // method list and the price to the drop-in launcher.
                                controller.dropInLauncher.launch(
                                    PaymentRequest(
                                        action.paymentMethods,
                                        action.price
                                    )
                                )
                            }
                        }
                    }
                    is ExecuteWelvavioPayment -> {
                        // The checker reports back through a PaymentCallbackHandler built on the
                        // controller's view model.
                        val checker = WelvavioChecker(
                            fragment.requireContext(),
                            PaymentCallbackHandler(controller.viewModel),
                            LoginPromptUseCase(),
                            action.apiKey
                        )
                        // Any Throwable from beginCheck is reported to the repository's current
                        // request as a WelvavioErrorResult. If no request is set, the failure is
                        // dropped. A null localizedMessage is sent as an empty string.
                        try {
                            checker.beginCheck(action.payload)
                        } catch (e: Throwable) {
                            val errorRequest = controller.viewModel.orderRepository.paymentHandler
                            errorRequest?.handleAction(WelvavioErrorResult(e.localizedMessage.orEmpty()))
                        }
                    }
                    is AdyenAction -> {
                        val actionNode = action.paymentAction
                        ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                        val intent = Intent(fragment.requireContext(), AdyenComponentActivity::class.java)
                        // Each mode pairs a payload number with a request code: ONE_CLICK_CARD
                        // 5551 with 13579, ONE_CLICK_GOOGLE_PAY 6661 with 13580, and any other
                        // mode 7755 with 14622.
                        when (oneClickOption) {
                            PaymentMode.ONE_CLICK_CARD -> {
                                intent.putExtra("ADYEN_INTENT_DATA", AdyenResult.Payload(actionNode, 5551))
                                fragment.startActivityForResult(intent, 13579)
                            }
                            PaymentMode.ONE_CLICK_GOOGLE_PAY -> {
                                intent.putExtra("ADYEN_INTENT_DATA", AdyenResult.Payload(actionNode, 6661))
                                fragment.startActivityForResult(intent, 13580)
                            }
                            else -> {
                                intent.putExtra("ADYEN_INTENT_DATA", AdyenResult.Payload(actionNode, 7755))
                                fragment.startActivityForResult(intent, 14622)
                            }
                        }

                    }
                }
            }
            is PaymentState.Canceled -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                // A cancel clears the indicator and reports a load start, not an error.
                controller.callback.onLoadStarted()
            }
            is PaymentState.PaymentFailure -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                val context = fragment.requireContext()
                // Only the Server subtype carries a message. Any other failure, or a Server
                // failure with a null message, shows the error_unexpected string.
                val errorMessage = (status as? PaymentState.PaymentFailure.Server)?.message ?: context.getString(R.string.error_unexpected)
                controller.callback.onMessage(errorMessage)
            }
            is PaymentState.PaymentError -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                val context = fragment.requireContext()
                val errorMessage = (status as? PaymentState.PaymentError.Server)?.message ?: context.getString(R.string.error_unexpected)
                // Errors follow the same fallback as failures, but their text goes to onError
                // instead of onMessage.
                controller.callback.onError(errorMessage)
            }
            // Loading changes nothing on the screen.
            else -> Unit
        }
    }
}
