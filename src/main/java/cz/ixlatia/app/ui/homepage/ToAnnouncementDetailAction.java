/*
 * Navigation direction to the announcement detail bottom sheet, carrying one
 * AnnouncementDetailArguments under "announcement". The constructor stores the value in the values
 * map. getArguments writes it into a Bundle as Parcelable or Serializable, and getActionId names
 * the navigation action. The key and type match what AnnouncementDetailBottomSheetArgs.fromBundle
 * reads.
 */
package cz.ixlatia.app.ui.homepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToAnnouncementDetailAction implements NavDirections {
    /**
     * Raw name-to-value map. The constructor always puts the "announcement" key, even when the
     * value is null.
     */
    public final HashMap values;

    public ToAnnouncementDetailAction(AnnouncementDetailArguments announcement) {
        this.values = new HashMap();
        this.values.put("announcement", announcement);
    }

    public AnnouncementDetailArguments getAnnouncement() {
        return (AnnouncementDetailArguments) (this.values.get("announcement"));
    }


    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key is always present for instances built by the constructor, so this branch runs
        // every time unless the map is changed from outside.
        if (this.values.containsKey("announcement")) {
            AnnouncementDetailArguments announcement = (AnnouncementDetailArguments) (this.values.get("announcement"));
            // Parcelable is tried first. A null value also takes this branch, and Class.cast
            // accepts null, so null is written as a null Parcelable, which fromBundle on the
            // receiving side rejects.
            if (Parcelable.class.isAssignableFrom(AnnouncementDetailArguments.class) || announcement == null) {
                result.putParcelable("announcement", (Parcelable) Parcelable.class.cast(announcement));
            } else if (Serializable.class.isAssignableFrom(AnnouncementDetailArguments.class)) {
                result.putSerializable("announcement", (Serializable) Serializable.class.cast(announcement));
            } else {
                // Reached only when the type is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(AnnouncementDetailArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toAnnouncementDetailBottomSheet;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                ToAnnouncementDetailAction that = (ToAnnouncementDetailAction) object;
                // If only one map holds the key, the instances are unequal; otherwise the
                // announcements are compared with a null-safe equals.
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
        result = 31 * result + (this.getAnnouncement() != null ? this.getAnnouncement().hashCode() : 0);
        // The action id is mixed into the hash: 31 * (31 + h) + id, computed in wrapping int
        // arithmetic. With a null announcement this is 961 + id.
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToAnnouncementDetailBottomSheet(actionId=2131364067){" +
                "announcement=" + this.getAnnouncement() +
                "}";
    }
}
