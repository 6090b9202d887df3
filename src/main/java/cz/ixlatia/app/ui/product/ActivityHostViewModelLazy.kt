/*
 * Resolves a FavoriteLoadingViewModel through Koin and stores it in the host activity's
 * ViewModelStore, so every fragment of that activity that resolves it this way gets the same
 * instance.
 */
package cz.ixlatia.app.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ActivityHostViewModelLazy(
    private val fragment: Fragment,
    private val ownerProducer: ActivityHostProvider,
): () -> FavoriteLoadingViewModel {

    /**
     * These three stay null, so no qualifier or parameters are used and extras fall back to the
     * fragment's defaults.
     */
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): FavoriteLoadingViewModel {
        // Must run while the fragment is attached, since the owner calls requireActivity.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            FavoriteLoadingViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
