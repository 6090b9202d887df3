package cz.ixlatia.framework.config;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import cz.ixlatia.common.config.Config;
import cz.ixlatia.domain.common.Optional;

public final class ConfigEmitter implements ValueEventListener {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Wraps the Rx emitter that receives the config updates.
     *
     * @param emitter the emitter to wrap
     */
    public ConfigEmitter(final io.reactivex.ObservableEmitter emitter) {
        // Stored as given; the field is final and assigned only here.
        this.emitter = emitter;
    }

    /** Each read of the node is emitted as its Config, empty when the node holds nothing. */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        emitter.onNext(Optional.create(snapshot.getValue(Config.class)));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        emitter.onError(error.toException());
    }
}
