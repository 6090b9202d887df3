package app.coroutine.context;

/**
 * Supplies a kotlinx.coroutines.CoroutineDispatcher; ContextHolder returns the same instance every time.
 */
public interface ContextSource {
    kotlinx.coroutines.CoroutineDispatcher getContext();
}
