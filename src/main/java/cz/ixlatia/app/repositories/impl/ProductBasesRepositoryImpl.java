package cz.ixlatia.app.repositories.impl;

import android.content.Context;

import cz.ixlatia.api.ApiMapFunction;
import cz.ixlatia.api.FunctionDispatcher;
import cz.ixlatia.api.IndexedFunctionAdapter;
import cz.ixlatia.api.ProductBasesResponseMapper;
import cz.ixlatia.api.IxlatiaService;
import cz.ixlatia.app.repositories.ProductBasesRepository;
import cz.ixlatia.domain.common.Resource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import rx.schedulers.Schedulers;

public final class ProductBasesRepositoryImpl implements ProductBasesRepository {
    public final IxlatiaService api;

    public ProductBasesRepositoryImpl(Context context, IxlatiaService ixlatiaService) {
        this.api = ixlatiaService;
    }

    @Override
    public final io.reactivex.Flowable observeProductBases() {
        IxlatiaService service = this.api;
        Observable productBases = service.api.getProductBases("v1");
        ProductBasesResponseMapper responseMapper = new ProductBasesResponseMapper(service);
        ApiMapFunction mapFunction = new ApiMapFunction(0, responseMapper);
        // Responses are mapped and moved to the io scheduler before results are turned into
        // resources.
        Flowable flowable = productBases.map(mapFunction).u(Schedulers.io()).toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        // The result mapper runs first and the error mapper wraps it, so failures from the request
        // and from mapping both reach the error mapper.
        IndexedFunctionAdapter resultMapper = new IndexedFunctionAdapter(9, ProductBasesResultMapper.INSTANCE);
        io.reactivex.Flowable mapped = flowable.map(resultMapper);
        FunctionDispatcher errorMapper = new FunctionDispatcher(11, PaymentCardErrorMapper.INSTANCE);
        // A Processing resource with null data is handed to the outer step of the chain.
        return mapped.onErrorReturn(errorMapper).n(new Resource.Processing<>(null));
    }
}
