/*
 * Wraps another provider so that the first successful get call computes the value and every later
 * call returns the cached one. The instance field starts at a sentinel and is written once under
 * the object's lock, after which the delegate is dropped.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    /**
     * A dedicated sentinel object marks "not computed yet", so a delegate that returns null is
     * still cached as null and never asked again.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    // Double-checked locking: the delegate is asked for the value at most once.
    @Override
    public final T get() {
        Object result = instance;
        Object previous;

        if (result == UNINITIALIZED) {
            synchronized(this) {
                // Re-read under the lock because another thread may have stored the value between
                // the unlocked check and acquiring the lock.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    // If delegate.get() called back into this provider, the inner call may already
                    // have stored a value; a different outer result means a dependency cycle.
                    previous = instance;
                    if (previous != UNINITIALIZED && previous != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + previous + " & " + result +". " + "This is likely due to a circular dependency."
                        );
                    }

                    instance = result;
                    // Clearing the delegate releases it once the value is cached; it is never read
                    // again because instance is no longer the sentinel.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
