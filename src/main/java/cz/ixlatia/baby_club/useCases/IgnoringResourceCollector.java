package cz.ixlatia.baby_club.useCases;

import kotlinx.coroutines.flow.g_2;

import kotlin.Unit;

public final class IgnoringResourceCollector<T> implements g_2 {
    /**
     * Holds no state, so one shared instance serves every collection.
     */
    public static final IgnoringResourceCollector INSTANCE = new IgnoringResourceCollector();

    // Every emitted resource is discarded.
    @Override
    public final Object emit(Object resource, kotlin.coroutines.d_2 continuation) {
        return Unit.INSTANCE;
    }
}
