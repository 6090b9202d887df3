/*
 * Reads the search screen's three optional string arguments (search phrase, filters and title)
 * from a Bundle into a map. A missing key is stored as null instead of raising an error, and a key
 * present with a null value is kept as null too, so no input to fromBundle fails. The getters
 * return whatever the map holds, null included, and equality, hashing and toString all treat null
 * as a valid value.
 */
package cz.ixlatia.app.ui.search.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SearchFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs searchFragmentArgs = new SearchFragmentArgs();
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("searchPhrase")) {
            searchFragmentArgs.arguments.put("searchPhrase", bundle.getString("searchPhrase"));
        } else {
            // Absent keys are still written, as null, so every instance from fromBundle holds all
            // three keys; only an instance from the implicit constructor has an empty map and
            // differs in the containsKey checks of equals.
            searchFragmentArgs.arguments.put("searchPhrase", null);
        }
        if (bundle.containsKey("filters")) {
            searchFragmentArgs.arguments.put("filters", bundle.getString("filters"));
        } else {
            searchFragmentArgs.arguments.put("filters", null);
        }
        if (bundle.containsKey("searchTitle")) {
            searchFragmentArgs.arguments.put("searchTitle", bundle.getString("searchTitle"));
        } else {
            searchFragmentArgs.arguments.put("searchTitle", null);
        }
        return searchFragmentArgs;
    }

    public String getFilters() {
        return (String) this.arguments.get("filters");
    }

    public String getSearchPhrase() {
        return (String) this.arguments.get("searchPhrase");
    }

    public String getSearchTitle() {
        return (String) this.arguments.get("searchTitle");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchFragmentArgs searchFragmentArgs = (SearchFragmentArgs) obj;
        // Each argument is compared first by key presence, then by null-safe value, in the order
        // phrase, filters, title; the first mismatch returns false.
        if (this.arguments.containsKey("searchPhrase") != searchFragmentArgs.arguments.containsKey("searchPhrase")) {
            return false;
        }
        if (getSearchPhrase() == null ? searchFragmentArgs.getSearchPhrase() != null : !getSearchPhrase().equals(searchFragmentArgs.getSearchPhrase())) {
            return false;
        }
        if (this.arguments.containsKey("filters") != searchFragmentArgs.arguments.containsKey("filters")) {
            return false;
        }
        if (getFilters() == null ? searchFragmentArgs.getFilters() != null : !getFilters().equals(searchFragmentArgs.getFilters())) {
            return false;
        }
        if (this.arguments.containsKey("searchTitle") != searchFragmentArgs.arguments.containsKey("searchTitle")) {
            return false;
        }
        return getSearchTitle() == null ? searchFragmentArgs.getSearchTitle() == null : getSearchTitle().equals(searchFragmentArgs.getSearchTitle());
    }

    public int hashCode() {
        // Standard 31-multiplier fold over the three values; with all three null it gives (31 *
        // 31) * 31 = 29791.
        return (((((getSearchPhrase() != null ? getSearchPhrase().hashCode() : 0) + 31) * 31) + (getFilters() != null ? getFilters().hashCode() : 0)) * 31) + (getSearchTitle() != null ? getSearchTitle().hashCode() : 0);
    }

    public String toString() {
        return "SearchFragmentArgs{searchPhrase=" + getSearchPhrase() + ", filters=" + getFilters() + ", searchTitle=" + getSearchTitle() + "}";
    }
}
