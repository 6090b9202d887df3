/*
 * Exposes the cached placeholder destinations and the pick-up point enabled flag as LiveData.
 * Destinations follow the placeholder cache's subject and skip repeated equal lists, while the
 * flag follows the config repository's delivery point module stream.
 */
package cz.ixlatia.app.vm.address

import androidx.lifecycle.LiveData
import cz.ixlatia.app.models.placeholder.Placeholder
import cz.ixlatia.app.repositories.PlaceholderListExtractor
import cz.ixlatia.app.repositories.PlaceholdersCache
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.BackpressureStrategy

class DestinationViewModel(repository: ConfigRepository, userDataCache: PlaceholdersCache) : BaseViewModel() {

    /**
     * Destinations come from the cached user data after PlaceholderListExtractor, wrapped by Observable
     * before becoming LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    val destinations =
        userDataCache.valueSubject.map(PlaceholderListExtractor).distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST) as LiveData<List<Placeholder>>

    /**
     * Both the module stream and each module are force-unwrapped, and an absent enabled flag maps
     * to false.
     */
    val pickUpPointEnabled: LiveData<Boolean> =
        repository.pickUpPointModule!!.map { DeliveryPointEnabledMapper(it!!) }.toLiveData(BackpressureStrategy.LATEST)
}
