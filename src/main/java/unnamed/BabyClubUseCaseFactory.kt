package unnamed

import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl
import cz.ixlatia.baby_club.useCases.BabyClubFlows

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club use case from the repository
class BabyClubUseCaseFactory : (Scope, ParametersHolder) -> BabyClubFlows {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubFlows {
        // Resolves the repository by its concrete class, which babyClubRepoModule registers as its
        // primary type.
        val repo: BabyClubRepositoryImpl = scope.get<BabyClubRepositoryImpl>()
        return BabyClubFlows(repo)
    }
}
