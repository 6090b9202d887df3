package app.coroutine.context;

/**
 * Supplies a dispatch.ContextDispatcher; ContextHolder returns the same instance every time.
 */
public interface ContextSource {
    dispatch.ContextDispatcher getContext();
}
