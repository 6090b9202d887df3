/*
 * Describes navigation to a sort dialog and carries the current sort, the offered sort names and a
 * request id. The constructor validates and stores all three in a public HashMap. getArguments
 * later copies them into a Bundle under the same keys, and the getters, equals, hashCode and
 * toString read the same map. No argument has a default, so each one reaches the Bundle only if it
 * is in the map.
 */
package cz.ixlatia.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.domain.model.Sort;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class SortDialogDirections implements NavDirections {

    public final HashMap arguments;

    /**
     * selectedSort is checked before availableSorts, so when both are null the message names
     * selectedSort; requestId is stored only after both checks pass.
     */
    public SortDialogDirections(Sort sort, String[] availableSorts, int requestId) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (sort != null) {
            hashMap.put("selectedSort", sort);
            if (availableSorts != null) {
                hashMap.put("availableSorts", availableSorts);
                this.arguments.put("requestId", Integer.valueOf(requestId));
                return;
            }
            throw new IllegalArgumentException("Argument \"availableSorts\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"selectedSort\" is marked as non-null but was passed a null value.");
    }

    @Override
    public int getActionId() {
        return R.id.toSortDialog;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedSort")) {
            Sort sort = (Sort) this.arguments.get("selectedSort");
            // The declared type, not the value, picks the Bundle method: if Sort implements
            // Parcelable it goes in with putParcelable, if it implements Serializable it goes in
            // with putSerializable, and otherwise UnsupportedOperationException is thrown when the
            // Bundle is built.
            if (Parcelable.class.isAssignableFrom(Sort.class) || sort == null) {
                bundle.putParcelable("selectedSort", (Parcelable) Parcelable.class.cast(sort));
            } else if (Serializable.class.isAssignableFrom(Sort.class)) {
                bundle.putSerializable("selectedSort", (Serializable) Serializable.class.cast(sort));
            } else {
                throw new UnsupportedOperationException(Sort.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("availableSorts")) {
            // The array reference is put into the Bundle as it is; no copy is made here.
            bundle.putStringArray("availableSorts", (String[]) this.arguments.get("availableSorts"));
        }
        if (this.arguments.containsKey("requestId")) {
            bundle.putInt("requestId", ((Integer) this.arguments.get("requestId")).intValue());
        }
        return bundle;
    }

    public Sort getSelectedSort() {
        return (Sort) this.arguments.get("selectedSort");
    }

    public String[] getAvailableSorts() {
        return (String[]) this.arguments.get("availableSorts");
    }

    public int getRequestId() {
        // The constructor always stores requestId, so this unboxing meets null only if the public
        // map was edited.
        return ((Integer) this.arguments.get("requestId")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SortDialogDirections.class == obj.getClass()) {
            SortDialogDirections sortDialogDirections = (SortDialogDirections) obj;
            if (this.arguments.containsKey("selectedSort") != sortDialogDirections.arguments.containsKey("selectedSort")) {
                return false;
            }
            if (getSelectedSort() == null ? sortDialogDirections.getSelectedSort() != null : !getSelectedSort().equals(sortDialogDirections.getSelectedSort())) {
                return false;
            }
            if (this.arguments.containsKey("availableSorts") != sortDialogDirections.arguments.containsKey("availableSorts")) {
                return false;
            }
            if (getAvailableSorts() == null ? sortDialogDirections.getAvailableSorts() != null : !getAvailableSorts().equals(sortDialogDirections.getAvailableSorts())) {
                return false;
            }
            if (this.arguments.containsKey("requestId") == sortDialogDirections.arguments.containsKey("requestId") && getRequestId() == sortDialogDirections.getRequestId()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        if (getSelectedSort() != null) {
            hashCode = getSelectedSort().hashCode();
        } else {
            hashCode = 0;
        }
        // Array contents feed the hash through Arrays.hashCode; for a sort hashing to 10, an empty
        // array (hash 1) and requestId 3, the steps are (10 + 31) * 31 = 1271, (1 + 1271) * 31 =
        // 39432, then (39432 + 3) * 31 = 1222485, before the constant is added.
        int hashCode2 = (Arrays.hashCode(getAvailableSorts()) + ((hashCode + 31) * 31)) * 31;
        return ((hashCode2 + getRequestId()) * 31) + 2131364140;
    }

    public String toString() {
        return "ToSortDialog(actionId=2131364140){selectedSort=" + getSelectedSort() + ", availableSorts=" + getAvailableSorts() + ", requestId=" + getRequestId() + "}";
    }
}
