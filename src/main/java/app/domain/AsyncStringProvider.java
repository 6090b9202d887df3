package app.domain;

import kotlin.coroutines.Continuation;

/**
 * Provides string value during runtime as coroutine.
 */
public interface AsyncStringProvider {

    /**
     * Gets provided string value as coroutine.
     *
     * @param continuation {@link kotlin.coroutines.Continuation} object
     * @return a string value
     */
    Object get(Continuation<? super String> continuation);
}
