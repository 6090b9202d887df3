package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import reactive.ObservableSubscription

interface SearchCategoryRemoteSource {

    /**
     * Returns the same TopNavigationStructure type that SearchCategoryCacheSource stores.
     */
    fun getNoResultCategory(): ObservableSubscription<Result<TopNavigationStructure>>
}
