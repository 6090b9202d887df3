package cz.ixlatia.framework.usecases.product

class ExpirationLookup(private val useCase: ProductListUseCase) : Function1<Long, Any?> {
    override fun invoke(id: Long): Any? {
        // Returns whatever load gives for the id, typed only as Any?.
        return useCase.productListRepository.load(id)
    }
}
