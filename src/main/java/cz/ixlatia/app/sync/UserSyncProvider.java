/*
 * Sync job with a two-minute interval that refreshes the auth token and reports the outcome
 * through the given Progress.
 */
package cz.ixlatia.app.sync;

import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.app.data.Progress;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class UserSyncProvider extends BaseSyncProvider {

    public final AuthManager authManager;

    public UserSyncProvider(AuthManager authManager) {
        super("userSyncProvider", TimeUnit.MINUTES.toMillis(2));
        this.authManager = authManager;
    }

    @Override
    public final Observable createObservable(final Progress progress) {
        Observable refresh = authManager.refreshToken();
        SyncMapper mapper = new SyncMapper(0);
        Observable mapped = refresh.map(mapper);
        ResourceErrorMapper fallback = new ResourceErrorMapper(0);
        // Errors from the refresh or the mapping become false here instead of failing the chain,
        // so the Progress then ends with cancelled set.
        Observable withFallback = mapped.onErrorReturn(fallback);
        SyncResultConsumer resultConsumer = new SyncResultConsumer(progress, 1);
        Observable withNext = withFallback.doOnNext(resultConsumer);
        ProgressErrorHandler errorHandler = new ProgressErrorHandler(progress);
        // Only failures raised after the fallback, such as from the result consumer, reach this
        // handler.
        return withNext.doOnError(error -> errorHandler.invoke((Throwable) error));
    }
}
