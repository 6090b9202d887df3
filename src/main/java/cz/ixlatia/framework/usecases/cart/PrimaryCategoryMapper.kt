/*
 * Builds a function from a product id to a reactive value. It feeds the repository's
 * primary-category hierarchy stream, NotProcessingFilter and a CategoryLookupFunction bound to
 * that id into the wrappers.
 */
package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.model.product.ProductCategory
import io.reactivex.internal.operators.observable.i0_2
import io.reactivex.internal.operators.observable.l_2
import io.reactivex.internal.operators.observable.p_2
import io.reactivex.internal.operators.observable.u_2

public fun PrimaryCategoryMapper(useCase: CartProductsUseCase): (Long) -> i0_2<Pair<Long, ProductCategory?>> = { productId ->
    // The product's category hierarchy without processing states, mapped to (productId, primary category).
    i0_2(
        u_2(
            l_2(
                p_2(useCase.productRepository.getPrimaryCategoryHierarchy(productId)),
                NotProcessingFilter.instance,
            ),
            CategoryLookupFunction(productId),
        )
    )
}
