/*
 * Holds the bag status repository, a placeholders cache and the user repository for the reusable
 * bags screen. It has no behaviour of its own.
 */
package cz.ixlatia.app.vm.reusablebags;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.repositories.ReusableBagsStatusRepository;
import cz.ixlatia.app.repositories.PlaceholdersCache;
import cz.ixlatia.app.user.UserRepository2;

public final class ReusableBagsViewModel extends ViewModel {
    public final ReusableBagsStatusRepository bagsRepository;
    public final PlaceholdersCache bagSettingsRepository;
    public final UserRepository2 userSession;

    /**
     * Only stores the three references; building it starts no work.
     */
    public ReusableBagsViewModel(ReusableBagsStatusRepository bagsRepository, PlaceholdersCache bagSettingsRepository, UserRepository2 userSession) {
        this.bagsRepository = bagsRepository;
        this.bagSettingsRepository = bagSettingsRepository;
        this.userSession = userSession;
    }
}
