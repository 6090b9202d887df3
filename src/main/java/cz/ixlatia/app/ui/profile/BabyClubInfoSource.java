package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the baby club row's membership as LiveData that observers can watch.
 */
public interface BabyClubInfoSource {
    androidx.lifecycle.LiveData<cz.ixlatia.domain.common.Resource<cz.ixlatia.app.vm.profile.BabyClubInfo>> getBabyClubInfo();
}
