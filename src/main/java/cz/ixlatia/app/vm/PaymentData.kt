/*
 * Payment data handed to the UI, either a Sodexo pay response or Adyen payment methods. The class
 * is sealed, so when can check the cases exhaustively.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.domain.model.mealVouchers.SodexoPayResponse
import app.payment.PaymentMethodsInfo

sealed class PaymentData {
    data class SodexoPaymentData(val sodexoPayment: SodexoPayResponse): PaymentData()
    data class AdyenPaymentData(val paymentMethods: PaymentMethodsInfo): PaymentData()
}
