/*
 * Resolves a DestinationViewModel through Koin when invoked. It takes the ViewModelStore from the
 * owner producer, but the creation extras and Koin scope always from the given fragment. Used as a
 * lazy initialiser, it calls the owner producer only when the view model is first needed.
 */
package cz.ixlatia.app.ui.address

import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import cz.ixlatia.app.vm.address.DestinationViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class DestinationViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> DestinationViewModel {

    override fun invoke(): DestinationViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(DestinationViewModel::class, viewModelStore, null, extras, null, scope, null)
    }
}
