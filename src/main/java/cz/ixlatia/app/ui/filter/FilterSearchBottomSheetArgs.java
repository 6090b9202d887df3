/*
 * Navigation arguments for the filter search bottom sheet, holding one required SearchType under
 * "searchType". fromBundle checks the Bundle and stores the value in the values map.
 * getSearchType, equals, hashCode and toString all read from that map.
 */
package cz.ixlatia.app.ui.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.domain.model.search.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public final class FilterSearchBottomSheetArgs implements NavArgs {
    /**
     * Raw name-to-value map. After fromBundle it always holds a non-null "searchType"; after the
     * no-argument constructor it is empty and getSearchType yields null.
     */
    public final HashMap values;

    public FilterSearchBottomSheetArgs() {
        this.values = new HashMap();
    }

    public static FilterSearchBottomSheetArgs fromBundle(Bundle bundle) {
        FilterSearchBottomSheetArgs result = new FilterSearchBottomSheetArgs();
        // The Bundle needs this class loader before the get call so it can rebuild the SearchType
        // object.
        bundle.setClassLoader(FilterSearchBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("searchType")) {
            // Enums are Serializable in Java, so this passes for an enum type; the exception fires
            // only when SearchType is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(SearchType.class) && !Serializable.class.isAssignableFrom(SearchType.class)) {
                throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                SearchType searchType = (SearchType) bundle.get("searchType");
                // A null stored under the key fails just as a missing key does, so a null search
                // type never reaches the map through fromBundle.
                if (searchType == null) {
                    throw new IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.");
                }
                result.values.put("searchType", searchType);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public SearchType getSearchType() {
        return (SearchType) (this.values.get("searchType"));
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                FilterSearchBottomSheetArgs that = (FilterSearchBottomSheetArgs) object;
                // Instances whose maps differ in holding the key are unequal. Otherwise the search
                // types are compared, with two nulls counting as equal.
                if (this.values.containsKey("searchType") != that.values.containsKey("searchType")) {
                    return false;
                } else {
                    if (this.getSearchType() != null) {
                        if (!this.getSearchType().equals(that.getSearchType())) {
                            return false;
                        }
                    } else if (that.getSearchType() != null) {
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
        // The hash is 31 plus the search type's hash, or 31 for null. For example, a hash of 7
        // gives 38.
        result = result * 31 + (this.getSearchType() != null ? this.getSearchType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterSearchBottomSheetDialogArgs{" +
                "searchType=" + this.getSearchType() +
                "}";
    }
}
