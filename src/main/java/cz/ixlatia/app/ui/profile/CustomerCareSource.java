package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the vouchers as a ForwardingLiveData that observers can watch.
 */
public interface CustomerCareSource {
    ForwardingLiveData getCustomerCare();
}
