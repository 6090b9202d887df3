package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;
import androidx.lifecycle.LiveData;
import cz.ixlatia.app.vm.profile.ProfileAddressInfo;
import cz.ixlatia.domain.common.Optional;

/**
 * Provides the orders as a ForwardingLiveData that observers can watch.
 */
public interface ProfileAddressSource {
    LiveData<Optional<ProfileAddressInfo>> getAddressInfo();
}
