/*
 * Redeems a voucher through IxlatiaService and reports progress as a Resource stream.
 * redeemVoucher builds a request DTO and maps the response. A CacheRefresher built from this
 * repository runs when the request chain is subscribed. The result is then mapped to a resource,
 * and errors become one final error resource. Each call builds a fresh chain.
 */
package cz.ixlatia.app.repositories.impl;

import cz.ixlatia.api.VoucherRedeemResponseMapper;
import cz.ixlatia.api.FunctionAdapter;
import cz.ixlatia.api.IndexedRxAdapter;
import cz.ixlatia.api.MappedCallbackAdapter;
import cz.ixlatia.api.IxlatiaService;
import cz.ixlatia.api.dto.request.voucher.VoucherRequestDto;
import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.app.models.voucher.VoucherRequest;
import cz.ixlatia.app.repositories.VoucherRepository;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.LongConsumer;
import io.reactivex.internal.functions.Functions;
import rx.schedulers.Schedulers;

public final class VoucherRepositoryImpl implements VoucherRepository {
    public final IxlatiaService api;
    public final AuthManager auth;

    public VoucherRepositoryImpl(IxlatiaService ixlatiaService, AuthManager authManager) {
        this.api = ixlatiaService;
        this.auth = authManager;
    }

    @Override
    public final io.reactivex.Flowable redeemVoucher(VoucherRequest voucherRequest) {
        // Only the code and the gift type are copied into the DTO that is sent.
        VoucherRequestDto dto = new VoucherRequestDto(voucherRequest.getCode(), voucherRequest.getVoucherGiftType());
        IxlatiaService service = this.api;
        Single request = service.api.useVoucher("v1", dto);
        VoucherRedeemResponseMapper responseMapper = new VoucherRedeemResponseMapper(service);
        FunctionAdapter mapFunction = new FunctionAdapter(1, (kotlin.jvm.functions.Function1) responseMapper);
        // Subscribing on the io scheduler runs the network call off the caller's thread.
        Flowable flowable = request.map(mapFunction).subscribeOn(io.reactivex.schedulers.Schedulers.io()).toFlowable();
        CacheRefresher cacheRefresher = new CacheRefresher(this);
        MappedCallbackAdapter onSubscribe = new MappedCallbackAdapter(5, cacheRefresher);
        LongConsumer onRequest = Functions.EMPTY_LONG_CONSUMER;
        Action onCancel = Functions.EMPTY_ACTION;
        // The onSubscribe callback fires when this stage is subscribed; the request and cancel
        // hooks are RxJava's no-op functions.
        io.reactivex.Flowable withSubscribe = new io.reactivex.internal.operators.flowable.FlowableDoOnLifecycle<>(flowable, onSubscribe, onRequest,
                onCancel);
        IndexedRxAdapter resourceMapper = new IndexedRxAdapter(10, (kotlin.jvm.functions.Function1) VoucherResourceMapperKt.getVoucherResourceMapper());
        io.reactivex.Flowable mapped = withSubscribe.map(resourceMapper);
        MappedCallbackAdapter errorMapper = new MappedCallbackAdapter(11, (kotlin.jvm.functions.Function1) ThrowableToErrorResourceMapperBKt.getThrowableToErrorResourceMapperB());
        // startWith concatenates, so Processing with null data is emitted before the upstream is
        // subscribed, and so before the subscribe hook runs; an error ends the stream with one
        // mapped item.
        return mapped.onErrorReturn(errorMapper).startWith(new cz.ixlatia.domain.common.Resource.Processing<>(null));
    }
}
