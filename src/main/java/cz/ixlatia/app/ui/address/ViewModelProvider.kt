package cz.ixlatia.app.ui.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.app.vm.address.DestinationViewModel
import viewmodel.ViewModelResolver

class ViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> DestinationViewModel {

    /**
     * Resolved in the owner's store, so fragments sharing that owner get one DestinationViewModel;
     * extras and scope come from this fragment.
     */
    override fun invoke(): DestinationViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = x0_2.G(fragment)
        return ViewModelResolver.resolve(DestinationViewModel::class, viewModelStore, extras, null, scope, null)
    }
}
