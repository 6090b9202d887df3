/*
 * Collects what a baby club config consumer needs at construction: the repository, its config
 * stream and two of the repository's shared flows, kept by reference in public fields.
 */
package cz.ixlatia.baby_club.useCases;

import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl;
import cz.ixlatia.domain.repository.ConfigRepository;

import io.reactivex.Observable;

import kotlinx.coroutines.flow.SharedFlow;

public final class BabyClubConfigUseCase {
    public final Observable config;
    public final SharedFlow eventFlow;
    public final BabyClubRepositoryImpl repository;
    public final SharedFlow stateFlow;

    public BabyClubConfigUseCase(BabyClubRepositoryImpl babyClubRepositoryImpl, ConfigRepository configRepositoryImpl) {
        this.repository = babyClubRepositoryImpl;
        // Cast to a raw RxJava Observable; any other returned type throws ClassCastException.
        this.config = (Observable) configRepositoryImpl.getBabyClubConfig();
        this.stateFlow = babyClubRepositoryImpl.joinResultFlow;
        this.eventFlow = babyClubRepositoryImpl.addResultFlow;
    }
}
