package android.support.v4.media;

import android.os.Bundle;

/**
 * Helpers shared by the navigation argument and direction classes.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * Lets the bundle read values of the given class's loader, then tells whether it holds key.
     */
    public static boolean n(Class<?> owner, Bundle bundle, String key) {
        bundle.setClassLoader(owner.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * One step of a hash code: (result + hash) * multiplier + last.
     */
    public static int f(int result, int hash, int multiplier, int last) {
        return (result + hash) * multiplier + last;
    }
}
