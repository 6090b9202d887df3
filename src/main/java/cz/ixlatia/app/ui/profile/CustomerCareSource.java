package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the help row's customer care contacts as a ForwardingLiveData that observers can watch.
 */
public interface CustomerCareSource {
    ForwardingLiveData getCustomerCare();
}
