package cz.ixlatia.framework.usecases.product;

/**
 * Pairs the flow use case with a data source, both stored unchecked.
 */
public final class ProductUseCaseBundle2 {
    public final ProductFlowUseCase useCases;
    public final ProductDataSource productDataSource;

    public ProductUseCaseBundle2(ProductFlowUseCase useCases, ProductDataSource productDataSource) {
        this.useCases = useCases;
        this.productDataSource = productDataSource;
    }

}
