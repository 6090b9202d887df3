package cz.ixlatia.app.ui.product

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Order matters: the Koin definition receives productId, saleId, sourceCategoryId and
 * parentCartSource by position.
 */
class ProductParamsProvider(private val fragment: ProductDetailFragment): () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(
        fragment.navArgs.productId,
        fragment.navArgs.saleId,
        fragment.navArgs.sourceCategoryId,
        fragment.navArgs.parentCartSource
    )
}
