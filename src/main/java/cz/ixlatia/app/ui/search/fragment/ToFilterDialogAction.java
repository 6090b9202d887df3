/*
 * Directions to the filter dialog, the same in shape as ToCategoryDialogAction apart from the
 * destination action id. The SearchType passed in is the only argument; getArguments copies it
 * into a Bundle under "searchType" and chooses the storage method by whether SearchType implements
 * Parcelable or Serializable.
 */
package cz.ixlatia.app.ui.search.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.domain.model.search.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public final class ToFilterDialogAction implements NavDirections {
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.toFilterDialog;
    }

    public ToFilterDialogAction(SearchType searchType) {
        this.arguments = new HashMap();
        // Put into the map unconditionally, null included, so getArguments never skips the key.
        this.arguments.put("searchType", searchType);
    }

    public SearchType getSearchType() {
        return (SearchType) this.arguments.get("searchType");
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("searchType")) {
            SearchType searchType = (SearchType) this.arguments.get("searchType");
            // Only a non-null value of a non-Parcelable type reaches the Serializable check; null
            // always goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(SearchType.class) && searchType != null) {
                if (Serializable.class.isAssignableFrom(SearchType.class)) {
                    bundle.putSerializable("searchType", (Serializable) Serializable.class.cast(searchType));
                } else {
                    // Reached only when SearchType implements neither interface, which makes every
                    // getArguments call with a non-null value fail.
                    throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("searchType", (Parcelable) Parcelable.class.cast(searchType));
            }
        }
        return bundle;
    }

    /**
     * Equal when both hold the same search type, with null matching null; the shared class check
     * implies the same action id.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToFilterDialogAction.class != obj.getClass()) {
            return false;
        }
        ToFilterDialogAction toFilterDialogAction = (ToFilterDialogAction) obj;
        if (this.arguments.containsKey("searchType") != toFilterDialogAction.arguments.containsKey("searchType")) {
            return false;
        }
        return getSearchType() == null ? toFilterDialogAction.getSearchType() == null : getSearchType().equals(toFilterDialogAction.getSearchType());
    }

    public int hashCode() {
        // A null search type hashes to 31 * 31 plus the action id.
        return (31 * (31 + (getSearchType() != null ? getSearchType().hashCode() : 0))) + getActionId();
    }

    public String toString() {
        return "ToFilterDialog(actionId=2131364102){searchType=" + getSearchType() + "}";
    }
}
