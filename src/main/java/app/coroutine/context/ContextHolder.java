package app.coroutine.context;

import kotlinx.coroutines.internal.n_2;
import kotlinx.coroutines.p0;
import kotlinx.coroutines.p1_2;

import dispatch.DefaultDispatcher;

/**
 * Singleton whose getContext always returns the one context captured during static initialization,
 * never a fresh lookup.
 */
public final class ContextHolder implements ContextSource {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public static final dispatch.ContextDispatcher context;
    
    static {
        // Touch the dispatcher holders so they are initialized before the context is read.
        DefaultDispatcher dispatcher = p0.a;
        p1_2 unconfined = n_2.a;
        context = p0.b;
    }

    @Override
    public dispatch.ContextDispatcher getContext() {
        return context;
    }
}
