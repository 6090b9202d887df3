/*
 * Resolves a PaymentUriViewModel through Koin in the host activity's ViewModelStore, so it
 * outlives the fragment and is shared with other fragments that resolve it from the same activity.
 */
package cz.ixlatia.app.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import cz.ixlatia.app.vm.PaymentUriViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ActivityViewModelLazy(
    private val fragment: Fragment,
    private val ownerProducer: ActivityOwnerProducer,
): () -> PaymentUriViewModel {

    /**
     * Always null, so Koin uses no qualifier or parameters and extras come from the fragment's
     * defaults.
     */
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): PaymentUriViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope still comes from the fragment; only the storage belongs to the activity.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            PaymentUriViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
