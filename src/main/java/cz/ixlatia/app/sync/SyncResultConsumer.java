/*
 * Records the outcome of a sync run. Kind 0 stamps a provider's success, so its next interval is
 * measured from now. Other kinds close out a Progress stream using a Boolean outcome.
 */
package cz.ixlatia.app.sync;

import cz.ixlatia.app.data.Progress;
import io.reactivex.functions.Consumer;

/**
 * Kind picks the behaviour: 0 marks a BaseSyncProvider as synced, any other kind finishes a
 * Progress target.
 */
public final class SyncResultConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public SyncResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                final BaseSyncProvider provider = (BaseSyncProvider) target;
                Boolean result = (Boolean) value;
                // Setting enabled back to true undoes the clear made by BaseSyncProvider's error
                // handler on an earlier failed run.
                provider.enabled = true;
                provider.lastSyncTime = System.currentTimeMillis();
                break;
            }
            default: {
                final Progress p = (Progress) target;
                boolean tokenRefreshed = (Boolean) value;
                if (p != null) {
                    synchronized (p) {
                        p.complete = true;
                        p.updates.onNext(p);
                    }

                    // Emit cancelled flag
                    synchronized (p) {
                        // For example, a value of false, as the refresh fallback produces, emits a
                        // second update with cancelled true before the stream completes.
                        p.cancelled = !tokenRefreshed;
                        p.updates.onNext(p);
                    }
                    p.updates.onComplete();
                }
                break;
            }
        }
    }
}
