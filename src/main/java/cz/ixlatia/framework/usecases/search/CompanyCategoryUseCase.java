package cz.ixlatia.framework.usecases.search;


import app.cart.CartRepository;

import cz.ixlatia.api.IndexedFunction;
import cz.ixlatia.domain.repository.CompanyRepository;
import cz.ixlatia.framework.sources.ResultMappingFunction;

import executors.AppExecutors;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class CompanyCategoryUseCase implements CompanyCategoryProvider {
    /**
     * This field holds the CartRepository, and only its cart count is read from it.
     */
    public final CartRepository cartRepository;
    public final CompanyRepository companyRepository;

    public CompanyCategoryUseCase(CompanyRepository companyRepository, CartRepository cartRepository) {
        this.companyRepository = companyRepository;
        this.cartRepository = cartRepository;
    }

    @Override
    public final Flowable getCategory() {
        Flowable cartCount = this.cartRepository.observeCartCount();
        int bufferSize = Flowable.bufferSize();
        // Each cart count emission is flat-mapped through WarehouseIdOptionalMapper, which holds
        // this use case; Flowable.bufferSize() is passed for both numeric limits.
        Flowable mapped = cartCount.flatMap(new ResultMappingFunction(5, new WarehouseIdOptionalMapper(this)), false, bufferSize, bufferSize);
        Executor execution = AppExecutors.background;
        // Scheduling on the background executor happens first, and CompanyCategoryErrorMapper then
        // maps the errors of the scheduled stream.
        return mapped.subscribeOn(Schedulers.from(execution)).onErrorReturn(new IndexedFunction(27, CompanyCategoryErrorMapper.INSTANCE)).startWith(new cz.ixlatia.domain.common.Resource.Processing<>(null));
    }
}
