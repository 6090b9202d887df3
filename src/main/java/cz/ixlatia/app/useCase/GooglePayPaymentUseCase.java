/*
 * Holds the Adyen source holder, a UseCaseHelper and a BehaviorSubject of Google Pay payment data,
 * all set once in the constructor.
 */
package cz.ixlatia.app.useCase;

import cz.ixlatia.app.adyen.AdyenSourceHolder;
import cz.ixlatia.domain.model.payment.GooglePayPaymentData;

import io.reactivex.subjects.BehaviorSubject;

import support.UseCaseHelper;

public final class GooglePayPaymentUseCase {
    public final AdyenSourceHolder adyen;
    public final UseCaseHelper helper;
    public final BehaviorSubject<GooglePayPaymentData> paymentDataSubject;
    /**
     * Same object as paymentDataSubject, typed raw. A new subscriber gets the latest value pushed
     * to the subject, if there is one, followed by later values.
     */
    public final BehaviorSubject paymentDataStream;

    public GooglePayPaymentUseCase(AdyenSourceHolder adyenSourceHolder) {
        this.adyen = adyenSourceHolder;
        this.helper = new UseCaseHelper();
        this.paymentDataSubject = BehaviorSubject.create();
        this.paymentDataStream = this.paymentDataSubject;
    }
}
