/*
 * Declares a single method that observes one product by its id.
 */
package cz.ixlatia.framework.usecases.product;

public interface ProductFlowSource {
    kotlinx.coroutines.flow.r_2 observeProduct(long productId);
}
