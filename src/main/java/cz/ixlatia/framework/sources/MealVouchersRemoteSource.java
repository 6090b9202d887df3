/*
 * Declares the remote calls for paying with meal vouchers and online vouchers, and for querying
 * payment status, providers and payment methods. Methods taking a Continuation follow the Kotlin
 * suspend-function shape: they return either the result or a suspension marker. The other methods
 * return RxJava streams.
 */
package cz.ixlatia.framework.sources;

import com.fasterxml.jackson.core.JsonProcessingException;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.mealVouchers.MealVoucherProviders;
import cz.ixlatia.domain.model.mealVouchers.MealVouchersPayRequest;
import cz.ixlatia.domain.model.mealVouchers.SodexoPayRequest;
import cz.ixlatia.domain.model.mealVouchers.SodexoPayResponse;
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson;
import cz.ixlatia.domain.model.payment.PayRequest;

import io.reactivex.Flowable;
import io.reactivex.Single;
import kotlin.coroutines.Continuation;

public interface MealVouchersRemoteSource {

    Flowable getPaymentStatus();

    Object getMealVoucherProviders(Continuation<? super Response<MealVoucherProviders>> continuation);

    /**
     * Nothing happens until the returned Single is subscribed.
     */
    Single payWithMealVouchers(MealVouchersPayRequest payRequest);

    Object payWithSodexo(SodexoPayRequest payRequest, Continuation<? super Response<SodexoPayResponse>> continuation);

    Object getPaymentMethods(Continuation<? super Response<PaymentMethodsJson>> continuation);

    /**
     * Declared to throw if the request cannot be serialized to JSON, which happens before any
     * Single is returned.
     */
    Single submitOnlineVoucherAdyenOrder(PayRequest payRequest) throws JsonProcessingException;
}
