package cz.ixlatia.app.repositories.impl;

import cz.ixlatia.api.FunctionAdapter2;
import cz.ixlatia.api.IndexedMapper;
import cz.ixlatia.api.IndexedRxAdapter;
import cz.ixlatia.api.ReusableBagsStatusMapper;
import cz.ixlatia.api.IxlatiaService;
import cz.ixlatia.app.repositories.StatusRepository;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class StatusRepositoryImpl implements StatusRepository {
    public final IxlatiaService api;

    public StatusRepositoryImpl(IxlatiaService ixlatiaService) {
        this.api = ixlatiaService;
    }

    @Override
    public final io.reactivex.Flowable getStatus() {
        IxlatiaService service = this.api;
        Single request = service.api.getReusableBagsStatus("v1");
        ReusableBagsStatusMapper responseMapper = new ReusableBagsStatusMapper(service);
        IndexedRxAdapter mapFunction = new IndexedRxAdapter(0, responseMapper);
        Flowable flowable = request.flatMap(mapFunction).k();
        // Successful responses become resources first; the error mapper then wraps this step.
        IndexedMapper resourceMapper = new IndexedMapper(7, ApiResponseToResourceMapper.INSTANCE);
        io.reactivex.Flowable mapped = flowable.map(resourceMapper);
        FunctionAdapter2 errorMapper = new FunctionAdapter2(8, ThrowableToErrorMapper.INSTANCE);
        return mapped.onErrorReturn(errorMapper).startWith(new cz.ixlatia.domain.common.Resource.Processing<>(null));
    }
}
