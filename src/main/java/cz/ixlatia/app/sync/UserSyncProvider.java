package cz.ixlatia.app.sync;

import androidx.media3.exoplayer.i0_2;

import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.app.data.Progress;
import io.reactivex.Observable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class UserSyncProvider extends BaseSyncProvider {

    public final AuthManager authManager;

    public UserSyncProvider(AuthManager authManager) {
        // Waits at most two minutes (120000 ms) between token refreshes, and not at all after an
        // hour idle.
        super("userSyncProvider", TimeUnit.MINUTES.toMillis(2));
        this.authManager = authManager;
    }

    @Override
    public final Observable createObservable(final Progress progress) {
        Observable refresh = authManager.refreshToken();
        SyncMapper mapper = new SyncMapper(0);
        Observable mapped = refresh.map(mapper);
        // Kind 0 maps a Throwable to false; a Boolean here becomes progress.cancelled in
        // SyncResultConsumer.
        ResourceErrorMapper fallback = new ResourceErrorMapper(0);
        Observable withFallback = mapped.onErrorReturn(fallback);
        // Kind 1 marks progress complete, then sets cancelled from the Boolean, and finally calls
        // onComplete() on its updates.
        SyncResultConsumer resultConsumer = new SyncResultConsumer(progress, 1);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Observable withNext = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(withFallback, resultConsumer, emptyConsumer, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        i0_2 errorHandler = new i0_2(progress, 1);
        return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(withNext, emptyConsumer, errorHandler, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }
}
