/*
 * Declares the Retrofit endpoint that fetches no-result search navigation sections as an RxJava
 * Single wrapping a Retrofit Result.
 */
package cz.ixlatia.api.search.category

import cz.ixlatia.api.dto.response.topnavigation.TopNavigationSectionDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET

interface CategoryNavigationApi {

    @GET("/api/{apiVersion}/search/noresult/navigation")
    fun fetchNoResultNavigation(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
    ): Single<Result<List<TopNavigationSectionDto>>>
}
