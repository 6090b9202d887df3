/*
 * Groups a ProductFlowUseCase with a ProductDataSource in two public final fields, assigned once
 * in the constructor. The class itself runs no logic.
 */
package cz.ixlatia.framework.usecases.product;

public final class ProductFlowUseCaseBundle {
    public final ProductFlowUseCase productFlowUseCase;
    public final ProductDataSource productDataSource;

    public ProductFlowUseCaseBundle(ProductFlowUseCase productFlowUseCase, ProductDataSource productDataSource) {
        this.productFlowUseCase = productFlowUseCase;
        this.productDataSource = productDataSource;
    }

}
