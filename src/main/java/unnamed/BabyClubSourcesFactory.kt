package unnamed

import cz.ixlatia.api.babyClub.BabyClubApiClient
import cz.ixlatia.baby_club.sources.BabyClubRemoteSourceImpl

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club remote source from the API client
class BabyClubSourcesFactory : (Scope, ParametersHolder) -> BabyClubRemoteSourceImpl {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubRemoteSourceImpl {
        // Needs babyClubApiModule loaded; a resolved value of another type throws
        // ClassCastException here.
        val api: BabyClubApiClient = (MiscHelpers.resolveKoinInstance(
            scope, "\$this\$single", it, "it", BabyClubApiClient::class.java, null, null
        ) as BabyClubApiClient)
        return BabyClubRemoteSourceImpl(api)
    }
}
