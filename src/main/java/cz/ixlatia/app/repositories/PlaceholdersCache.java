/*
 * Fetches placeholders once for each instance and exposes them as a stream. The constructor
 * requests them on the io scheduler and maps the raw result through ResultToApiResponseMapper. A
 * success goes to PlaceholdersResponseHandler, which is given this cache, and a failure is logged
 * through ErrorLogger. The shared state is valueSubject, which getRxValue maps for readers.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.api.FunctionAdapter;
import cz.ixlatia.api.ResultToApiResponseMapper;
import cz.ixlatia.api.IxlatiaService;
import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.common.OptionalKt;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;
import cz.ixlatia.app.models.placeholder.Placeholder;
import placeholders.PlaceholdersState;

public final class PlaceholdersCache {
    /**
     * Starts holding an empty Optional and replays its latest value to each new subscriber.
     */
    public final BehaviorSubject<Optional<PlaceholdersState>> valueSubject = BehaviorSubject.createDefault(OptionalKt.toOptional(null));

    /**
     * The reusable bags' advantages of the cached placeholders (ImageTextItemMapper), empty while
     * nothing is cached.
     */
    @SuppressWarnings("unchecked")
    public Observable<Optional<List<Placeholder>>> getRxValue() {
        // Each emitted Optional is mapped with ImageTextItemMapper; the double cast changes only
        // the static type.
        return valueSubject.map(optional -> (Optional<List<Placeholder>>) (Optional) optional.map(new ImageTextItemMapper()));
    }

    public PlaceholdersCache(IxlatiaService ixlatiaService) {
        // The request chain is built in the constructor, so each new PlaceholdersCache sets up its own
        // placeholders fetch.
        Single placeholders = ixlatiaService.api.getPlaceholders("v3");
        ResultToApiResponseMapper responseMapper = new ResultToApiResponseMapper(ixlatiaService);
        FunctionAdapter mapper = new FunctionAdapter(0, (kotlin.jvm.functions.Function1) responseMapper);
        io.reactivex.Single subscribed = placeholders.map(mapper)
                .subscribeOn(Schedulers.io());
        PlaceholdersResponseHandler responseHandler = new PlaceholdersResponseHandler(this);
        FunctionAdapter onSuccess = new FunctionAdapter(2, responseHandler);
        io.reactivex.Single withSuccess = subscribed.doOnSuccess(onSuccess);
        FunctionAdapter onError = new FunctionAdapter(1, ErrorLogger.INSTANCE);
        // The subscriber ignores both result and error, so the doOnError logging is the only
        // handling a failure gets.
        Disposable disposable = withSuccess.doOnError(onError).subscribe((result, error) -> { });
        new io.reactivex.disposables.CompositeDisposable().add(disposable);
    }
}
