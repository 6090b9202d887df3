/*
 * Resolves the ProductDetailViewModel through Koin in the fragment's own ViewModelStore and passes
 * the navigation arguments as positional parameters, so the instance is scoped to that fragment.
 */
package cz.ixlatia.app.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import cz.ixlatia.app.vm.product.ProductDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProductViewModelLazy(
    private val viewModel: Fragment,
    private val ownerProducer: SelfFragmentProvider,
    private val parameters: ProductParamsProvider
): () -> ProductDetailViewModel {

    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): ProductDetailViewModel {
        // The owner is the fragment itself, so each other fragment gets its own instance.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: viewModel.defaultViewModelCreationExtras
        val scope = viewModel.getKoinScope()
        // ProductParamsProvider is passed as the parameters definition, so Koin calls it when it
        // creates the instance and reads the fragment's navArgs at that point.
        return resolveViewModel(
            ProductDetailViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
