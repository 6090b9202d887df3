package cz.ixlatia.framework.config;

public final class ConfigEmitter implements cg.l_2 {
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
}
