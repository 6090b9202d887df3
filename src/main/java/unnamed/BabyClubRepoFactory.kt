package unnamed

import cz.ixlatia.baby_club.repo.BabyClubRepositoryImpl
import cz.ixlatia.baby_club.sources.BabyClubDataSource

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club repository from its remote source
class BabyClubRepoFactory : (Scope, ParametersHolder) -> BabyClubRepositoryImpl {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubRepositoryImpl {
        // Looks up the interface type, which works only through the secondary binding saved in
        // babyClubSourcesModule.
        val source: BabyClubDataSource = scope.get<BabyClubDataSource>()
        return BabyClubRepositoryImpl(source)
    }
}
