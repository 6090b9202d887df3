package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;
import androidx.lifecycle.LiveData;
import cz.ixlatia.app.vm.profile.ProfileAddressInfo;
import cz.ixlatia.domain.common.Optional;

/**
 * Provides the address row's address info as LiveData that observers can watch.
 */
public interface ProfileAddressSource {
    LiveData<Optional<ProfileAddressInfo>> getAddressInfo();
}
