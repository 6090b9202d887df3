package unnamed

import cz.ixlatia.api.babyClub.BabyClubApiService
import cz.ixlatia.baby_club.sources.BabyClubRemoteSourceImpl

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

// Koin definition that builds the baby club remote source from the API client
class BabyClubSourcesFactory : (Scope, ParametersHolder) -> BabyClubRemoteSourceImpl {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubRemoteSourceImpl {
        // Needs babyClubApiModule loaded; a resolved value of another type throws
        // ClassCastException here.
        val api: BabyClubApiService = scope.get<BabyClubApiService>()
        return BabyClubRemoteSourceImpl(api)
    }
}
