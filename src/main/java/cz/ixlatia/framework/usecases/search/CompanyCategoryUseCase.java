package cz.ixlatia.framework.usecases.search;


import app.cart.CartRepository;

import cz.ixlatia.api.IndexedFunction;
import cz.ixlatia.domain.repository.CompanyRepository;
import cz.ixlatia.framework.sources.ResultMappingFunction;

import dispatch.ExecutionContexts;

import io.reactivex.Flowable;

import reactive.DataStream;
import reactive.TaskScheduler;

import schedulers.SchedulerProvider;

import scheduling.StreamScheduling;

import threading.ExecutionContext;

public final class CompanyCategoryUseCase implements CompanyCategoryProvider {
    /**
     * This field holds the CartRepository, and only its cart count is read from it.
     */
    public final CartRepository categoryProvider;
    public final CompanyRepository companyRepository;

    public CompanyCategoryUseCase(CompanyRepository companyRepository, CartRepository categoryProvider) {
        this.companyRepository = companyRepository;
        this.categoryProvider = categoryProvider;
    }

    @Override
    public final Flowable getCategory() {
        DataStream cartCount = this.categoryProvider.observeCartCount();
        int bufferSize = DataStream.bufferSize;
        // Each cart count emission is flat-mapped through ClassifierContext, which holds this use
        // case; DataStream.bufferSize is passed for both numeric limits.
        DataStream mapped = cartCount.flatMap(new ResultMappingFunction(5, new ClassifierContext(this)), bufferSize, bufferSize);
        ExecutionContext execution = ExecutionContexts.defaultContext;
        TaskScheduler scheduler = SchedulerProvider.scheduler;
        // Scheduling on the default context happens first, and ThrowableToErrorMapperI then maps
        // the errors of the scheduled stream.
        return StreamScheduling.scheduleOn(execution, mapped).onErrorReturn(new IndexedFunction(27, ThrowableToErrorMapperI.INSTANCE)).startWith(new cz.ixlatia.domain.common.Resource.Processing<>(null));
    }
}
