/*
 * Describes the navigation action to the filter screen, carrying one FilterArguments value under
 * "attributes". The constructor always stores the value, even null, and getArguments writes it
 * into a fresh Bundle on each call; getActionId names the action R.id.toChefFilter. equals and
 * hashCode vary only with the stored argument.
 */
package cz.ixlatia.chef.ui.recipes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.chef.model.transactionarguments.FilterArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ToChefFilterDirections
implements NavDirections {
    public final HashMap values;

    public ToChefFilterDirections(FilterArguments filterArguments) {
        this.values = new HashMap();
        this.values.put("attributes", filterArguments);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("attributes")) {
            FilterArguments filterArguments = (FilterArguments)this.values.get("attributes");
            // The Parcelable path is taken whenever FilterArguments is Parcelable, and also for a
            // null value, so null is written as a null parcelable and never reaches the later
            // branches.
            if (Parcelable.class.isAssignableFrom(FilterArguments.class) || filterArguments == null) {
                bundle.putParcelable("attributes", (Parcelable)Parcelable.class.cast((Object)filterArguments));
            } else if (Serializable.class.isAssignableFrom(FilterArguments.class)) {
                bundle.putSerializable("attributes", (Serializable)Serializable.class.cast((Object)filterArguments));
            } else {
                // Reached only when the value is non-null and FilterArguments is neither
                // Parcelable nor Serializable.
                throw new UnsupportedOperationException(FilterArguments.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toChefFilter;
    }

    public final FilterArguments getAttributes() {
        return (FilterArguments)this.values.get("attributes");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        ToChefFilterDirections toChefFilterDirections = (ToChefFilterDirections)object;
        if (this.values.containsKey("attributes") != toChefFilterDirections.values.containsKey("attributes")) {
            return false;
        }
        if (this.getAttributes() == null ? toChefFilterDirections.getAttributes() != null : !this.getAttributes().equals((Object)toChefFilterDirections.getAttributes())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        FilterArguments filterArguments = this.getAttributes();
        // Hands the argument hash, 0 for null, to c_2.f together with 31 and the action id.
        return android.support.v4.media.c_2.f(filterArguments != null ? filterArguments.hashCode() : 0, 31, 31, R.id.toChefFilter);
    }

    public final String toString() {
        // The action id is written into the text as a literal rather than read from
        // R.id.toChefFilter.
        return "ToChefFilter(actionId=2131364080){attributes=" + this.getAttributes() + "}";
    }
}
