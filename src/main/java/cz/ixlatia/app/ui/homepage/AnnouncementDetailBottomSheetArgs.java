/*
 * Navigation arguments holding one required AnnouncementDetailArguments under the key
 * "announcement". fromBundle checks that the Bundle entry exists, is of a supported type and is
 * non-null, then stores it in the values map. getAnnouncement reads it back, and equals, hashCode
 * and toString all read through that getter.
 */
package cz.ixlatia.app.ui.homepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class AnnouncementDetailBottomSheetArgs implements NavArgs {
    /**
     * Raw map from argument name to value. fromBundle always fills "announcement", while the
     * public no-argument constructor leaves it empty, in which case getAnnouncement returns null.
     */
    public final HashMap values;

    public AnnouncementDetailBottomSheetArgs() {
        this.values = new HashMap();
    }

    public static AnnouncementDetailBottomSheetArgs fromBundle(Bundle bundle) {
        AnnouncementDetailBottomSheetArgs result = new AnnouncementDetailBottomSheetArgs();
        // The class loader must be set before bundle.get so the announcement object can be rebuilt
        // with this app's classes.
        bundle.setClassLoader(AnnouncementDetailBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("announcement")) {
            // The check rejects AnnouncementDetailArguments only if it is neither Parcelable nor
            // Serializable; an enum would pass because enums are Serializable.
            if (!Parcelable.class.isAssignableFrom(AnnouncementDetailArguments.class) && !Serializable.class.isAssignableFrom(AnnouncementDetailArguments.class)) {
                throw new UnsupportedOperationException(AnnouncementDetailArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                AnnouncementDetailArguments announcement = (AnnouncementDetailArguments) bundle.get("announcement");
                // A present key with a null value is refused, so an instance built by fromBundle
                // always carries a non-null announcement.
                if (announcement == null) {
                    throw new IllegalArgumentException("Argument \"announcement\" is marked as non-null but was passed a null value.");
                }
                result.values.put("announcement", announcement);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"announcement\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public AnnouncementDetailArguments getAnnouncement() {
        return (AnnouncementDetailArguments) (this.values.get("announcement"));
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                AnnouncementDetailBottomSheetArgs that = (AnnouncementDetailBottomSheetArgs) object;
                // If exactly one map has the key, the instances are unequal. Otherwise the
                // announcements are compared with a null-safe equals, and two nulls count as
                // equal.
                if (this.values.containsKey("announcement") != that.values.containsKey("announcement")) {
                    return false;
                } else {
                    if (this.getAnnouncement() != null) {
                        if (!this.getAnnouncement().equals(that.getAnnouncement())) {
                            return false;
                        }
                    } else if (that.getAnnouncement() != null) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus the announcement's hash, or 31 when absent. For an announcement
        // hashing to 10 this gives 41. Unlike the matching navigation action, no action id is
        // mixed in.
        result = result * 31 + (this.getAnnouncement() != null ? this.getAnnouncement().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnnouncementDetailBottomSheetArgs{" +
                "announcement=" + this.getAnnouncement() +
                "}";
    }
}
