/*
 * Interface for meal-voucher payments. It has three suspend calls, for providers, a Sodexo payment
 * and payment methods, each returning Object per the Continuation convention. It also has an
 * untyped Flow from observePayments and submitAdyenPayment, which returns nothing, so the call
 * itself reports no result.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.mealVouchers.MealVoucherProviders;
import cz.ixlatia.domain.model.mealVouchers.MealVouchersAdyenPaymentInfo;
import cz.ixlatia.domain.model.mealVouchers.SodexoPayRequest;
import cz.ixlatia.domain.model.mealVouchers.SodexoPayResponse;
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson;

public interface MealVoucherRepository {

    Object getMealVoucherProviders(kotlin.coroutines.Continuation<? super Response<MealVoucherProviders>> continuation);

    Object paySodexo(SodexoPayRequest request, kotlin.coroutines.Continuation<? super Response<SodexoPayResponse>> continuation);

    Object getPaymentMethods(kotlin.coroutines.Continuation<? super Response<PaymentMethodsJson>> continuation);

    kotlinx.coroutines.flow.Flow observePayments();

    void submitAdyenPayment(MealVouchersAdyenPaymentInfo paymentInfo);
}
