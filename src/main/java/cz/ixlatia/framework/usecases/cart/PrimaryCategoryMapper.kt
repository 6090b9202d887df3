package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.model.product.ProductCategory
import io.reactivex.Observable

/**
 * Error states pass the filter too, so one without data yields the product id with a null
 * category.
 */
public fun PrimaryCategoryMapper(useCase: CartProductsUseCase): (Long) -> Observable<Pair<Long, ProductCategory?>> = { productId ->
    // The product's category hierarchy without processing states, mapped to (productId, primary category).
    (((io.reactivex.Observable.fromPublisher(useCase.productRepository.getPrimaryCategoryHierarchy(productId))).filter(
                NotProcessingFilter.instance,
            )).map(
            CategoryLookupFunction(productId),
        )).take(1
    )
}
