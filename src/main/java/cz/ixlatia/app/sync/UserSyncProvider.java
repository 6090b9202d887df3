package cz.ixlatia.app.sync;

import androidx.media3.exoplayer.i0_2;

import cz.ixlatia.app.auth.AuthManager;
import cz.ixlatia.app.data.Progress2;
import io.reactivex.internal.operators.observable.i_2;
import io.reactivex.internal.operators.observable.u_2;
import io.reactivex.internal.operators.observable.w_2;
import is.m_2;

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
    public final i_2 createObservable(final Progress2 progress) {
        m_2 refresh = authManager.refreshToken();
        SyncMapper mapper = new SyncMapper(0);
        u_2 mapped = new u_2<>(refresh, mapper);
        // Kind 0 maps a Throwable to false; a Boolean here becomes progress.cancelled in
        // SyncResultConsumer.
        ResourceErrorMapper fallback = new ResourceErrorMapper(0);
        w_2 withFallback = new w_2<>(mapped, fallback);
        // Kind 1 marks progress complete, then sets cancelled from the Boolean, and finally calls
        // b() on its updates.
        SyncResultConsumer resultConsumer = new SyncResultConsumer(progress, 1);
        ps.a_2.j_2 emptyConsumer = ps.a_2.d;
        ps.a_2.i_2 emptyAction = ps.a_2.c;
        i_2 withNext = new i_2<>(withFallback, resultConsumer, emptyConsumer, emptyAction);
        i0_2 errorHandler = new i0_2(progress, 1);
        return new i_2<>(withNext, emptyConsumer, errorHandler, emptyAction);
    }
}
