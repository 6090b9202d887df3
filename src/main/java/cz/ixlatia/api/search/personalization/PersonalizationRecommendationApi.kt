package cz.ixlatia.api.search.personalization

import cz.ixlatia.api.dto.response.search.SearchRecommendedResponseDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import ox.f_2

/**
 * The version path segment comes from the caller, so one method serves every API version.
 */
interface PersonalizationRecommendationApi {

    @f_2("/api/{apiVersion}/search/recommendation")
    fun fetchRecommendations(
        @ox.s_2("apiVersion") apiVersion: String,
    ): Single<Result<SearchRecommendedResponseDto>>
}
