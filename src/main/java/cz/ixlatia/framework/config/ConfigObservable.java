package cz.ixlatia.framework.config;

import cz.ixlatia.common.config.Config;
import cz.ixlatia.domain.common.Optional;

import hg.p0;
import hg.s0_2;

import java.util.ArrayList;
import java.util.List;

public final class ConfigObservable implements io.reactivex.ObservableOnSubscribe<Optional<Config>> {

    public final cg.b_2 dependencies;

    public ConfigObservable(final cg.b_2 dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Runs once per subscriber. It creates a new subscription and registers it before the launch
     * task is queued.
     */
    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter emitter) throws Exception {
        final ConfigEmitter configEmitter = new ConfigEmitter(emitter);
        final p0 subscription = new p0(dependencies.a, configEmitter, new mg.k_2(dependencies.b, dependencies.c));
        // register the listener in the shared registry
        final s0_2 registry = s0_2.b;
        // All registry changes happen under the map's lock, so concurrent subscribers cannot
        // create two lists for one key.
        synchronized (registry.a) {
            List<hg.h_2> listeners = registry.a.get(subscription);
            if (listeners == null) {
                listeners = new ArrayList<>();
                registry.a.put(subscription, listeners);
            }
            listeners.add(subscription);
            // When the check on subscription.f is false, the subscription is also listed under a
            // related key.
            if (!subscription.f.b()) {
                final p0 relatedSubscription = subscription.a(mg.k_2.a(subscription.f.a));
                List<hg.h_2> relatedListeners = registry.a.get(relatedSubscription);
                if (relatedListeners == null) {
                    relatedListeners = new ArrayList<>();
                    registry.a.put(relatedSubscription, relatedListeners);
                }
                relatedListeners.add(subscription);
            }
            subscription.c = true;
            kg.i_2.c(!subscription.a.get());
            kg.i_2.c(subscription.b == null);
            subscription.b = registry;
        }
        // The launch task is queued only after registration finishes, so it always finds the
        // subscription registered.
        final hg.t_2 client = dependencies.a;
        final cg.i_2 launchTask = new cg.i_2(dependencies, subscription);
        final hg.f_2 executor = client.h;
        executor.e.a.execute(launchTask);
    }

}
