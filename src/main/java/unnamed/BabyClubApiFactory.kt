/*
 * Builds the baby club API service for Koin: it gets Retrofit from the scope with no qualifier or
 * parameters, lets Retrofit create a BabyClubApi implementation, and wraps that in
 * BabyClubApiService.
 */
package unnamed

import cz.ixlatia.api.babyClub.BabyClubApi
import cz.ixlatia.api.babyClub.BabyClubApiService

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import retrofit2.Retrofit

// Koin definition that builds the baby club API client from Retrofit
object BabyClubApiFactory : (Scope, ParametersHolder) -> BabyClubApiService {
    override fun invoke(scope: Scope, it: ParametersHolder): BabyClubApiService {
        val retrofit: Retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
        val api: BabyClubApi = retrofit.create(BabyClubApi::class.java)
        return BabyClubApiService(api)
    }
}
