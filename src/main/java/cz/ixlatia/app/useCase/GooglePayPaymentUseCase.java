package cz.ixlatia.app.useCase;

import cz.ixlatia.app.adyen.AdyenSourceHolder;
import cz.ixlatia.domain.model.payment.GooglePayPaymentData;

import io.reactivex.subjects.a_2;

import support.UseCaseHelper;

public final class GooglePayPaymentUseCase {
    public final AdyenSourceHolder adyen;
    public final UseCaseHelper helper;
    public final a_2<GooglePayPaymentData> paymentDataSubject;
    public final a_2 paymentDataStream;

    public GooglePayPaymentUseCase(AdyenSourceHolder adyenSourceHolder) {
        this.adyen = adyenSourceHolder;
        this.helper = new UseCaseHelper();
        this.paymentDataSubject = new a_2<>();
        // Both fields refer to the same object, which is created once for each use case instance.
        this.paymentDataStream = this.paymentDataSubject;
    }
}
