package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the user as a ForwardingLiveData that observers can watch.
 */
public interface UserSource {
    ForwardingLiveData getUser();
}
