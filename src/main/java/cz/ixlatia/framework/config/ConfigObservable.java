package cz.ixlatia.framework.config;

import cz.ixlatia.common.config.Config;
import cz.ixlatia.domain.common.Optional;

import com.google.firebase.database.DatabaseReference;

public final class ConfigObservable implements io.reactivex.ObservableOnSubscribe<Optional<Config>> {

    public final DatabaseReference configNode;

    public ConfigObservable(final DatabaseReference configNode) {
        this.configNode = configNode;
    }

    /** Runs once per subscriber: each subscriber registers its own listener on the node. */
    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter emitter) throws Exception {
        final ConfigEmitter configEmitter = new ConfigEmitter(emitter);
        configNode.addValueEventListener(configEmitter);
        // Disposing the subscription stops the updates to this emitter.
        emitter.setCancellable(() -> configNode.removeEventListener(configEmitter));
    }

}
