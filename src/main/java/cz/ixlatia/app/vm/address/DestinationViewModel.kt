package cz.ixlatia.app.vm.address

import androidx.lifecycle.LiveData
import cz.ixlatia.app.repositories.PlaceholderListExtractor
import cz.ixlatia.app.repositories.UserDataCache
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.Observable

class DestinationViewModel(repository: ConfigRepository, userDataCache: UserDataCache) : BaseViewModel() {

    /**
     * Destinations come from the cached user data after PlaceholderListExtractor, wrapped by Observable
     * before becoming LiveData.
     */
    val destinations =
        userDataCache.valueSubject.map(PlaceholderListExtractor).distinctUntilChanged().toLiveData()

    /**
     * A missing enabled flag counts as disabled.
     */
    val pickUpPointEnabled: LiveData<Boolean> =
        repository.pickUpPointModule.map(DeliveryPointEnabledMapper).toLiveData()
}
