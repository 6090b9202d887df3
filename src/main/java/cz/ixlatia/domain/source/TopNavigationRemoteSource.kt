package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import reactive.ObservableSubscription

interface TopNavigationRemoteSource {

    /**
     * Fetched per store id, the same key TopNavigationCacheSource uses.
     */
    fun getTopNavigation(storeId: Long): ObservableSubscription<Result<TopNavigationStructure>>
}
