package unnamed

import cz.ixlatia.baby_club.repo.BabyClubRepository
import cz.ixlatia.baby_club.useCases.BabyClubUseCase

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club use case from the repository
class BabyClubUseCaseFactory : (Scope, ParametersHolder) -> BabyClubUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubUseCase {
        // Resolves the repository by its concrete class, which babyClubRepoModule registers as its
        // primary type.
        val repo: BabyClubRepository = (MiscHelpers.resolveKoinInstance(
            scope, "\$this\$single", it, "it", BabyClubRepository::class.java, null, null
        ) as BabyClubRepository)
        return BabyClubUseCase(repo)
    }
}
