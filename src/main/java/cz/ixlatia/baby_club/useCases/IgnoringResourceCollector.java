/*
 * Use the shared INSTANCE to collect a flow only for its side effects: emit returns Unit at once
 * and never suspends.
 */
package cz.ixlatia.baby_club.useCases;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class IgnoringResourceCollector<T> implements FlowCollector {
    public static final IgnoringResourceCollector INSTANCE = new IgnoringResourceCollector();

    // Every emitted resource is discarded.
    @Override
    public final Object emit(Object resource, kotlin.coroutines.Continuation continuation) {
        return Unit.INSTANCE;
    }
}
