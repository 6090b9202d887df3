/*
 * Holds the navigation arguments for the chef image detail screen, whose only argument is a
 * non-null "imageUrl" string. fromBundle validates a Bundle and copies the value into the map, and
 * the getter, equals, hashCode and toString all read it back from there.
 */
package app.chef;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ChefImageDetailFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle puts exactly one entry, "imageUrl", before returning the
     * instance.
     */
    public final HashMap arguments = new HashMap();

    public static ChefImageDetailFragmentArgs fromBundle(Bundle bundle) {
        ChefImageDetailFragmentArgs chefImageDetailFragmentArgs = new ChefImageDetailFragmentArgs();
        // When the c_2.n call returns false for the "imageUrl" key, construction stops here,
        // because this argument has no default.
        if (!c_2.n(ChefImageDetailFragmentArgs.class, bundle, "imageUrl")) {
            throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("imageUrl");
        // A key that is present but mapped to null is rejected too, so getImageUrl never returns
        // null on an instance built by fromBundle.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
        }
        chefImageDetailFragmentArgs.arguments.put("imageUrl", string);
        return chefImageDetailFragmentArgs;
    }

    public final String getImageUrl() {
        return (String) this.arguments.get("imageUrl");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChefImageDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ChefImageDetailFragmentArgs chefImageDetailFragmentArgs = (ChefImageDetailFragmentArgs) obj;
        // Two instances are equal only if both do or both don't hold the key and their URLs match,
        // with null matching null.
        return this.arguments.containsKey("imageUrl") == chefImageDetailFragmentArgs.arguments.containsKey("imageUrl") && (getImageUrl() != null ? getImageUrl().equals(chefImageDetailFragmentArgs.getImageUrl()) : chefImageDetailFragmentArgs.getImageUrl() == null);
    }

    @Override
    public final int hashCode() {
        // A null or absent URL hashes to 31; otherwise the result is 31 plus the string's hash,
        // which stays in step with equals.
        return 31 + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChefImageDetailFragmentArgs{imageUrl=" + getImageUrl() + "}";
    }
}
