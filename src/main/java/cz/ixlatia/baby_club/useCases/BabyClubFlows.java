/*
 * Exposes seven shared flows of one BabyClubRepositoryImpl, plus the repository itself, as public
 * final fields set once in the constructor. Consumers get the repository's own flow references,
 * not copies, and which repository flow backs each field is fixed only by the assignments below.
 */
package cz.ixlatia.baby_club.useCases;

import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl;

import kotlinx.coroutines.flow.SharedFlow;

public final class BabyClubFlows {
    public final SharedFlow benefitsFlow;
    public final SharedFlow childRequestFlow;
    public final SharedFlow childrenFlow;
    public final SharedFlow landingPageFlow;
    public final SharedFlow premiumDealsFlow;
    public final BabyClubRepositoryImpl repository;
    public final SharedFlow savingsFlow;
    public final SharedFlow statusFlow;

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
