package unnamed

import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl
import cz.ixlatia.baby_club.useCases.BabyClubConfigUseCase
import cz.ixlatia.domain.repository.ConfigRepository

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club status use case from the repository and configuration
class BabyClubStatusUseCaseFactory : (Scope, ParametersHolder) -> BabyClubConfigUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubConfigUseCase {
        // babyClubRepoModule registers both the repository and ConfigRepository.
        val repo = scope.get<BabyClubRepositoryImpl>()
        val baseConfig: ConfigRepository = scope.get<ConfigRepository>(ConfigRepository::class, null, null)
        return BabyClubConfigUseCase(repo, baseConfig)
    }
}
