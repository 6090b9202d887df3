package app.coroutine.context;

import kotlinx.coroutines.p0;
import kotlinx.coroutines.MainCoroutineDispatcher;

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
        MainCoroutineDispatcher unconfined = kotlinx.coroutines.Dispatchers.getMain();
        context = p0.b;
    }

    @Override
    public dispatch.ContextDispatcher getContext() {
        return context;
    }
}
