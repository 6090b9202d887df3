/*
 * Exposes one shared coroutine dispatcher. The static initializer fetches the Default and Main
 * dispatchers, then stores the IO dispatcher, which getContext returns.
 */
package app.coroutine.context;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextHolder implements ContextSource {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public static final kotlinx.coroutines.CoroutineDispatcher context;
    
    static {
        // Touch the dispatcher holders so they are initialized before the context is read.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher unconfined = kotlinx.coroutines.Dispatchers.getMain();
        context = Dispatchers.getIO();
    }

    @Override
    public kotlinx.coroutines.CoroutineDispatcher getContext() {
        // Each call returns the same static IO dispatcher, assigned once when the class loads.
        return context;
    }
}
