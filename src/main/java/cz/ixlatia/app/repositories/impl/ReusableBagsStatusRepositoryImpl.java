/*
 * Reads the reusable bags status from IxlatiaService and turns it into a stream of Resource
 * values. Each getStatus call builds a new chain, and nothing is cached between calls.
 */
package cz.ixlatia.app.repositories.impl;

import cz.ixlatia.api.ReusableBagsStatusMapper;
import cz.ixlatia.api.IxlatiaService;
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus;
import cz.ixlatia.app.repositories.ReusableBagsStatusRepository;
import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto;
import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.common.Resource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import network.result.NetworkResult;

public final class ReusableBagsStatusRepositoryImpl implements ReusableBagsStatusRepository {
    public final IxlatiaService api;

    public ReusableBagsStatusRepositoryImpl(IxlatiaService ixlatiaService) {
        this.api = ixlatiaService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final io.reactivex.Flowable getStatus() {
        IxlatiaService service = this.api;
        Single request = service.api.getReusableBagsStatus("v1");
        ReusableBagsStatusMapper responseMapper = new ReusableBagsStatusMapper(service);
        // The mapper returns a Single, so flatMap replaces the raw Result with the mapped
        // NetworkResult before the stream becomes a Flowable.
        Flowable<NetworkResult<ReusableBagsStatusDto>> flowable = request.flatMap(result -> responseMapper.invoke((retrofit2.adapter.rxjava2.Result<?>) result)).toFlowable();
        Flowable<Resource<Optional<ReusableBagsStatus>>> mapped = flowable.map(ApiResponseToResourceMapper.INSTANCE::invoke);
        // Subscribers first get Processing with null data; a failure becomes one error Resource
        // from ThrowableToErrorMapper and ends the stream.
        return mapped.onErrorReturn(t -> (Resource<Optional<ReusableBagsStatus>>) ThrowableToErrorMapper.INSTANCE.invoke(t)).startWith(new Resource.Processing<>(null));
    }
}
