/*
 * Holds the two navigation arguments of the image detail screen, an image URL and a title, in a
 * string-keyed map. fromBundle fills the map, reading imageUrl first and then title. It throws
 * IllegalArgumentException at the first key that is absent or null. The getters read the map back,
 * and equals, hashCode and toString are built from those getters.
 */
package cz.ixlatia.app.ui.image;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ImageDetailFragmentArgs implements NavArgs {
    /**
     * Keyed by "imageUrl" and "title". An instance from the no-arg constructor starts empty, so
     * both getters return null until entries are put.
     */
    public final HashMap arguments;

    public ImageDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The checks run in a fixed order, so the first failure decides the message. A bundle with
     * imageUrl but no title throws the title-missing error, and a bundle with neither key reports
     * imageUrl.
     */
    public static ImageDetailFragmentArgs fromBundle(Bundle bundle) {
        ImageDetailFragmentArgs imageDetailFragmentArgs = new ImageDetailFragmentArgs();
        if (c_2.n(ImageDetailFragmentArgs.class, bundle, "imageUrl")) {
            String string = bundle.getString("imageUrl");
            if (string != null) {
                imageDetailFragmentArgs.arguments.put("imageUrl", string);
                // Presence of title is tested on the bundle directly. A key that is present but
                // holds null still fails below with the non-null message.
                if (bundle.containsKey("title")) {
                    String string2 = bundle.getString("title");
                    if (string2 != null) {
                        imageDetailFragmentArgs.arguments.put("title", string2);
                        return imageDetailFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
    }

    public final String getImageUrl() {
        return (String) this.arguments.get("imageUrl");
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ImageDetailFragmentArgs imageDetailFragmentArgs = (ImageDetailFragmentArgs) obj;
            // Presence of each key is compared before its value, so an entry mapped to null
            // differs from an absent key even though both getters return null.
            if (this.arguments.containsKey("imageUrl") != imageDetailFragmentArgs.arguments.containsKey("imageUrl")) {
                return false;
            }
            if (getImageUrl() == null ? imageDetailFragmentArgs.getImageUrl() != null : !getImageUrl().equals(imageDetailFragmentArgs.getImageUrl())) {
                return false;
            }
            if (this.arguments.containsKey("title") != imageDetailFragmentArgs.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? imageDetailFragmentArgs.getTitle() != null : !getTitle().equals(imageDetailFragmentArgs.getTitle())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null values hash as 0, so with both null the result is (0 + 31) * 31 + 0 = 961.
        return (((getImageUrl() != null ? getImageUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImageDetailFragmentArgs{imageUrl=" + getImageUrl() + ", title=" + getTitle() + "}";
    }
}
