package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the payments as a ForwardingLiveData that observers can watch.
 */
public interface PaymentsSource {
    ForwardingLiveData getPayments();

}
