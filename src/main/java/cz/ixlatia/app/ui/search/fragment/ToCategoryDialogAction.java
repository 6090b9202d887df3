/*
 * Navigation directions to the category dialog, carrying the SearchType given to the constructor.
 * getArguments packs it into a Bundle under the "searchType" key and picks Parcelable or
 * Serializable storage from the SearchType class itself. Equality and hashing go by that value,
 * and the action id enters only the hash.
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

public final class ToCategoryDialogAction implements NavDirections {
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.toCategoryDialog;
    }

    public ToCategoryDialogAction(SearchType searchType) {
        this.arguments = new HashMap();
        // Stored even when null, so the key is always present and getArguments always writes it.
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
            // The test looks at the class rather than the value, except for null: a null value, or
            // any value of a Parcelable SearchType, goes to putParcelable.
            if (!Parcelable.class.isAssignableFrom(SearchType.class) && searchType != null) {
                // Enums are Serializable in Java, so an enum SearchType lands here; a type that is
                // neither makes getArguments throw UnsupportedOperationException.
                if (Serializable.class.isAssignableFrom(SearchType.class)) {
                    bundle.putSerializable("searchType", (Serializable) Serializable.class.cast(searchType));
                } else {
                    throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("searchType", (Parcelable) Parcelable.class.cast(searchType));
            }
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToCategoryDialogAction.class != obj.getClass()) {
            return false;
        }
        ToCategoryDialogAction toCategoryDialogAction = (ToCategoryDialogAction) obj;
        if (this.arguments.containsKey("searchType") != toCategoryDialogAction.arguments.containsKey("searchType")) {
            return false;
        }
        return getSearchType() == null ? toCategoryDialogAction.getSearchType() == null : getSearchType().equals(toCategoryDialogAction.getSearchType());
    }

    public int hashCode() {
        // With a null search type this is 961 plus the action id.
        return (31 * (31 + (getSearchType() != null ? getSearchType().hashCode() : 0))) + getActionId();
    }

    public String toString() {
        return "ToCategoryDialog(actionId=2131364077){searchType=" + getSearchType() + "}";
    }
}
