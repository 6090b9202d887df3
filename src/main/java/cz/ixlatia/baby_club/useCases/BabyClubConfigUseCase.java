package cz.ixlatia.baby_club.useCases;

import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl;
import cz.ixlatia.framework.config.ConfigRepositoryImpl;

import io.reactivex.Observable;
import kotlinx.coroutines.flow.u0_2;

public final class BabyClubConfigUseCase {
    public final Observable config;
    public final u0_2 eventFlow;
    public final BabyClubRepositoryImpl repository;
    public final u0_2 stateFlow;

    public BabyClubConfigUseCase(BabyClubRepositoryImpl babyClubRepositoryImpl, ConfigRepositoryImpl configRepositoryImpl) {
        this.repository = babyClubRepositoryImpl;
        // If getBabyClubConfig returns another type, this cast throws ClassCastException.
        this.config = (Observable) configRepositoryImpl.getBabyClubConfig();
        // State and event flows are shared with the repository, not separate ones.
        this.stateFlow = babyClubRepositoryImpl.joinResultFlow;
        this.eventFlow = babyClubRepositoryImpl.addResultFlow;
    }
}
