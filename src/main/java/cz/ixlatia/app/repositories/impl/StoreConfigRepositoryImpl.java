/*
 * Streams the store configuration from IxlatiaService as Resource values. observeStoreConfig maps
 * the raw Retrofit Result to a NetworkResult and then to a Resource, subscribed on the io
 * scheduler. Any error becomes one final Resource from PaymentCardErrorMapper.
 */
package cz.ixlatia.app.repositories.impl;

import android.content.Context;

import cz.ixlatia.api.IxlatiaService;
import cz.ixlatia.api.SezamoConfigResponseMapper;
import cz.ixlatia.app.repositories.StoreConfigRepository;
import cz.ixlatia.domain.common.Resource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import network.result.NetworkResult;
import retrofit2.adapter.rxjava2.Result;

public final class StoreConfigRepositoryImpl implements StoreConfigRepository {
    public final IxlatiaService api;

    public StoreConfigRepositoryImpl(Context context, IxlatiaService ixlatiaService) {
        this.api = ixlatiaService;
    }

    @Override
    public final io.reactivex.Flowable observeStoreConfig() {
        IxlatiaService service = this.api;
        Observable productBases = service.api.getStoreConfig("v1");
        SezamoConfigResponseMapper responseMapper = new SezamoConfigResponseMapper(service);
        // The Observable becomes a Flowable with the LATEST strategy, so a slow subscriber gets
        // only the newest pending item instead of a buffer.
        Flowable flowable = productBases.map(result -> responseMapper.invoke((Result) result)).subscribeOn(Schedulers.io()).toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        // Uses the impl package's SezamoConfigResponseMapper, which is a different class from the
        // api mapper used above.
        io.reactivex.Flowable mapped = flowable.map(result -> cz.ixlatia.app.repositories.impl.SezamoConfigResponseMapper.INSTANCE.invoke((NetworkResult) result));
        // A Processing resource with null data comes first, before the result of the request.
        return mapped.onErrorReturn(error -> PaymentCardErrorMapper.INSTANCE.invoke((Throwable) error)).startWith(new Resource.Processing<>(null));
    }
}
