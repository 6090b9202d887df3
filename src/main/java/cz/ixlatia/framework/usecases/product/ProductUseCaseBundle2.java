package cz.ixlatia.framework.usecases.product;

/**
 * Pairs the flow use case with a data source, both stored unchecked.
 */
public final class ProductUseCaseBundle2 {
    public final ProductFlowUseCase productFlowUseCase;
    public final ProductDataSource productDataSource;

    public ProductUseCaseBundle2(ProductFlowUseCase productFlowUseCase, ProductDataSource productDataSource) {
        this.productFlowUseCase = productFlowUseCase;
        this.productDataSource = productDataSource;
    }

}
