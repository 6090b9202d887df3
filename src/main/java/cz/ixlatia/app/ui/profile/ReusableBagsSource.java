package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the reusable bags' status as a ForwardingLiveData that observers can watch.
 */
public interface ReusableBagsSource {
    ForwardingLiveData getReusableBags();
}
