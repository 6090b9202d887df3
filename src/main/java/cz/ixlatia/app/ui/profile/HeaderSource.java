/*
 * Exposes the profile header as a raw ForwardingLiveData that observers can watch.
 */
package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

public interface HeaderSource {
    ForwardingLiveData getHeader();
}
