package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;
import cz.ixlatia.domain.model.config.PaymentGatewayType;

/**
 * Provides the payment gateway type and whether a card is saved as two separate ForwardingLiveData streams.
 */
public interface CardSettingsSource {

    ForwardingLiveData<PaymentGatewayType> getPaymentGatewayType();

    ForwardingLiveData<Boolean> getHasSavedCards();
}
