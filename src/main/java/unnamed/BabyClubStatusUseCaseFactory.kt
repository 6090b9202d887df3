package unnamed

import cz.ixlatia.baby_club.repo.BabyClubRepository
import cz.ixlatia.baby_club.useCases.BabyClubStatusUseCase
import cz.ixlatia.framework.config.ConfigRepository

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club status use case from the repository and configuration
class BabyClubStatusUseCaseFactory : (Scope, ParametersHolder) -> BabyClubStatusUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubStatusUseCase {
        // The repository goes through the receiver null checks; ConfigRepository is resolved
        // directly, and babyClubRepoModule registers both.
        val repoInstance = MiscHelpers.resolveKoinInstance(
            scope, "\$this\$single", it, "it", BabyClubRepository::class.java, null, null
        )
        val baseConfig: ConfigRepository = (scope.get<ConfigRepository>(ConfigRepository::class, null, null) as ConfigRepository)
        val repo: BabyClubRepository = repoInstance as BabyClubRepository
        return BabyClubStatusUseCase(repo, baseConfig)
    }
}
