package cz.ixlatia.app.utils;

import android.os.Bundle;

/**
 * Converts values of type T to and from a Bundle. Subclasses should make fromBundle(toBundle(v))
 * give back v, stored under keyName().
 */
public abstract class BundleConverter<T> {

    /**
     * Create a bundle from input.
     */
    public abstract Bundle toBundle(T value);

    /**
     * Build output from bundle.
     *
     * @return the output
     */
    public abstract T fromBundle(Bundle bundle);

    /**
     * Key name of bundle that we're converting.
     */
    public abstract String keyName();
}
