/*
 * Navigation arguments carrying one required SearchType under the key "searchType". fromBundle
 * validates the Bundle entry and copies it into the values map, and getSearchType reads it back.
 * equals, hashCode and toString all work from that same map.
 */
package cz.ixlatia.app.ui.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.domain.model.search.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public final class CategorySearchBottomSheetArgs implements NavArgs {
    /**
     * Raw map from argument name to value. fromBundle always fills the "searchType" entry, while
     * the no-argument constructor leaves the map empty, so getSearchType then returns null.
     */
    public final HashMap values;

    public CategorySearchBottomSheetArgs() {
        this.values = new HashMap();
    }

    public static CategorySearchBottomSheetArgs fromBundle(Bundle bundle) {
        CategorySearchBottomSheetArgs result = new CategorySearchBottomSheetArgs();
        // The class loader is set before any read so the stored SearchType object can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(CategorySearchBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("searchType")) {
            // Enums are Serializable in Java, so an enum SearchType passes this check; the
            // exception is thrown only when the type is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(SearchType.class) && !Serializable.class.isAssignableFrom(SearchType.class)) {
                throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                SearchType searchType = (SearchType) bundle.get("searchType");
                // A key that is present but holds null is rejected just like a missing key, so
                // every instance returned by fromBundle has a non-null search type.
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
                CategorySearchBottomSheetArgs that = (CategorySearchBottomSheetArgs) object;
                // Key presence is compared first; when it matches, the values are compared with a
                // null-safe equals. Two empty instances are therefore equal.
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
        // The hash is 31 plus the search type's hash, or 31 when it is null. For a type whose
        // hashCode is 5, that gives 36.
        result = result * 31 + (this.getSearchType() != null ? this.getSearchType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CategorySearchBottomSheetDialogArgs{" +
                "searchType=" + this.getSearchType() +
                "}";
    }
}
