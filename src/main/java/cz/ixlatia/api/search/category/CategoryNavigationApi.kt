package cz.ixlatia.api.search.category

import cz.ixlatia.api.dto.response.topnavigation.TopNavigationSectionDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import ox.f_2

/**
 * The version path segment comes from the caller, so one method serves every API version.
 */
interface CategoryNavigationApi {

    @f_2("/api/{apiVersion}/search/noresult/navigation")
    fun fetchNoResultNavigation(
        @ox.s_2("apiVersion") apiVersion: String,
    ): Single<Result<List<TopNavigationSectionDto>>>
}
