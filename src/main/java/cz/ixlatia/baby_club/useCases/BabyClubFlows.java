package cz.ixlatia.baby_club.useCases;

import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl;

import kotlinx.coroutines.flow.u0_2;

public final class BabyClubFlows {
    public final u0_2 benefitsFlow;
    public final u0_2 childRequestFlow;
    public final u0_2 childrenFlow;
    public final u0_2 landingPageFlow;
    public final u0_2 premiumDealsFlow;
    public final BabyClubRepositoryImpl repository;
    public final u0_2 savingsFlow;
    public final u0_2 statusFlow;

    /**
     * Each field is the repository's own flow object, not a new one. Everything sent through the
     * repository reaches holders of these fields too.
     */
    public BabyClubFlows(BabyClubRepositoryImpl babyClubRepositoryImpl) {
        this.repository = babyClubRepositoryImpl;
        this.savingsFlow = babyClubRepositoryImpl.landingComponentsFlow;
        this.childrenFlow = babyClubRepositoryImpl.dealsFlow;
        this.premiumDealsFlow = babyClubRepositoryImpl.childrenComponentFlow;
        this.landingPageFlow = babyClubRepositoryImpl.benefitsComponentFlow;
        this.benefitsFlow = babyClubRepositoryImpl.savingsComponentFlow;
        this.statusFlow = babyClubRepositoryImpl.leaveResultFlow;
        this.childRequestFlow = babyClubRepositoryImpl.removeResultFlow;
    }
}
