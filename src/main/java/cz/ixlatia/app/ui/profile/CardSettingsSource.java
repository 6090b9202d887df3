package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;
import cz.ixlatia.domain.model.config.PaymentGatewayType;

/**
 * Provides the current and historic summaries as two separate ForwardingLiveData streams.
 */
public interface CardSettingsSource {

    ForwardingLiveData<PaymentGatewayType> getPaymentGatewayType();

    ForwardingLiveData<Boolean> getHasSavedCards();
}
