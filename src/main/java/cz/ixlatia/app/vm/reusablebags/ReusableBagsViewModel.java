package cz.ixlatia.app.vm.reusablebags;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.repositories.ReusableBagsStatusRepository;
import cz.ixlatia.app.repositories.UserDataCache;
import cz.ixlatia.app.user.UserRepository2;

/**
 * Only stores its three dependencies. Unlike the other view models here, it starts no work when
 * created.
 */
public final class ReusableBagsViewModel extends ViewModel {
    public final ReusableBagsStatusRepository bagsRepository;
    public final UserDataCache bagSettingsRepository;
    public final UserRepository2 userSession;

    public ReusableBagsViewModel(ReusableBagsStatusRepository bagsRepository, UserDataCache bagSettingsRepository, UserRepository2 userSession) {
        this.bagsRepository = bagsRepository;
        this.bagSettingsRepository = bagSettingsRepository;
        this.userSession = userSession;
    }
}
