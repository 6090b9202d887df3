package unnamed

import cz.ixlatia.baby_club.repo.BabyClubRepository
import cz.ixlatia.baby_club.sources.BabyClubRemoteSource

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club repository from its remote source
class BabyClubRepoFactory : (Scope, ParametersHolder) -> BabyClubRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubRepository {
        // Looks up the interface type, which works only through the secondary binding saved in
        // babyClubSourcesModule; the two names label the null checks.
        val source: BabyClubRemoteSource = MiscHelpers.resolveKoinInstance(
            scope, "\$this\$single", it, "it", BabyClubRemoteSource::class.java, null, null
        ) as BabyClubRemoteSource
        return BabyClubRepository(source)
    }
}
