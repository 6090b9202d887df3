/*
 * Declares product reads by id: a coroutine flow of Resource-wrapped ProductList, an RxJava
 * Flowable and a ProductListFlow, plus a prefetch taking a list of ids.
 */
package cz.ixlatia.framework.usecases.product;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.product.ProductList;

import java.util.List;

public interface ProductDataSource {
    kotlinx.coroutines.flow.Flow<Resource<ProductList>> observeProductList(long productId);

    io.reactivex.Flowable observeProductRx(long productId);

    void prefetchProducts(List<Long> productId);

    ProductListFlow getProductDetails(long productId);
}
