package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.search.SearchRecommended
import io.reactivex.Single

interface SearchRecommendedRemoteSource {

    /**
     * Returns Single, unlike the Observable used by the other search source.
     */
    fun getRecommended(): Single<Result<SearchRecommended>>
}
