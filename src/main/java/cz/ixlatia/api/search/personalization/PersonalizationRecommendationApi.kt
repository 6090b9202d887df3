/*
 * Declares the Retrofit endpoint for search recommendations, which returns an RxJava Single of a
 * Retrofit Result holding the recommendation response DTO.
 */
package cz.ixlatia.api.search.personalization

import cz.ixlatia.api.dto.response.search.SearchRecommendedResponseDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET

interface PersonalizationRecommendationApi {

    @GET("/api/{apiVersion}/search/recommendation")
    fun fetchRecommendations(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
    ): Single<Result<SearchRecommendedResponseDto>>
}
