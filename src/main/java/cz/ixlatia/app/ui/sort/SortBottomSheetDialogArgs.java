/*
 * Parses and carries the three required arguments of the sort bottom sheet: the selected Sort, the
 * available sorts as a String array, and an int request id. fromBundle checks them in a fixed
 * order and stores them in the arguments map. The getters, equals, hashCode and toString then read
 * from that map.
 */
package cz.ixlatia.app.ui.sort;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.domain.model.Sort;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class SortBottomSheetDialogArgs implements NavArgs {

    public final HashMap arguments;

    public SortBottomSheetDialogArgs() {
        this.arguments = new HashMap();
    }

    public static SortBottomSheetDialogArgs fromBundle(Bundle bundle) {
        SortBottomSheetDialogArgs sortBottomSheetDialogArgs = new SortBottomSheetDialogArgs();
        // Checks run in the order selectedSort, availableSorts, requestId, and the first one that
        // fails decides the exception. An args object is returned only once all three are stored.
        if (android.support.v4.media.c_2.n(SortBottomSheetDialogArgs.class, bundle, "selectedSort")) {
            // This tests the Sort class, not the value. If Sort is neither Parcelable nor
            // Serializable it fails the same way for every bundle, and it throws
            // UnsupportedOperationException rather than IllegalArgumentException.
            if (!Parcelable.class.isAssignableFrom(Sort.class) && !Serializable.class.isAssignableFrom(Sort.class)) {
                throw new UnsupportedOperationException(Sort.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else if (bundle.get("selectedSort") != null) {
                sortBottomSheetDialogArgs.arguments.put("selectedSort", (Sort) bundle.get("selectedSort"));
                if (bundle.containsKey("availableSorts")) {
                    // As with selectedSort, an array that is present but null is refused; an empty
                    // array passes.
                    if (bundle.getStringArray("availableSorts") != null) {
                        sortBottomSheetDialogArgs.arguments.put("availableSorts", bundle.getStringArray("availableSorts"));
                        if (bundle.containsKey("requestId")) {
                            sortBottomSheetDialogArgs.arguments.put("requestId", Integer.valueOf(bundle.getInt("requestId")));
                            return sortBottomSheetDialogArgs;
                        }
                        throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"availableSorts\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"availableSorts\" is missing and does not have an android:defaultValue");
            } else {
                throw new IllegalArgumentException("Argument \"selectedSort\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedSort\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Returns null only on an instance not built by fromBundle, because fromBundle refuses a null
     * array.
     */
    public String[] getAvailableSorts() {
        return (String[]) this.arguments.get("availableSorts");
    }

    /**
     * Unboxes the stored Integer, so it throws NullPointerException if requestId was never stored.
     */
    public int getRequestId() {
        return ((Integer) this.arguments.get("requestId")).intValue();
    }

    public Sort getSelectedSort() {
        return (Sort) this.arguments.get("selectedSort");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SortBottomSheetDialogArgs sortBottomSheetDialogArgs = (SortBottomSheetDialogArgs) object;
        if (this.arguments.containsKey("selectedSort") != sortBottomSheetDialogArgs.arguments.containsKey("selectedSort")) {
            return false;
        }
        if (getSelectedSort() == null ? sortBottomSheetDialogArgs.getSelectedSort() != null : !getSelectedSort().equals(sortBottomSheetDialogArgs.getSelectedSort())) {
            return false;
        }
        if (this.arguments.containsKey("availableSorts") != sortBottomSheetDialogArgs.arguments.containsKey("availableSorts")) {
            return false;
        }
        if (getAvailableSorts() == null ? sortBottomSheetDialogArgs.getAvailableSorts() != null : !getAvailableSorts().equals(sortBottomSheetDialogArgs.getAvailableSorts())) {
            return false;
        }
        return this.arguments.containsKey("requestId") == sortBottomSheetDialogArgs.arguments.containsKey("requestId") && getRequestId() == sortBottomSheetDialogArgs.getRequestId();
    }

    public int hashCode() {
        // Computed as ((31 + selected hash) * 31 + array hash) * 31 + requestId. A null Sort
        // counts as 0, and Arrays.hashCode gives 0 for a null array. With both null and requestId
        // 7 the result is 961 * 31 + 7 = 29798.
        return ((Arrays.hashCode(getAvailableSorts()) + (((getSelectedSort() != null ? getSelectedSort().hashCode() : 0) + 31) * 31)) * 31) + getRequestId();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SortBottomSheetDialogArgs{selectedSort=");
        builder.append(getSelectedSort());
        builder.append(", availableSorts=");
        builder.append(getAvailableSorts());
        builder.append(", requestId=");
        builder.append(getRequestId());
        builder.append("}");
        return builder.toString();
    }
}
