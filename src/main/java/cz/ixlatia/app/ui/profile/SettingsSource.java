/*
 * Exposes the settings as a raw ForwardingLiveData that observers can watch.
 */
package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

public interface SettingsSource {
    ForwardingLiveData getSettings();
}
