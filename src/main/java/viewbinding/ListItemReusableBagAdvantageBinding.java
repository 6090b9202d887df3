/*
 * Inflates a reusable bag advantage row and binds its number and value texts. Unlike most bindings
 * here, the constructor does the lookups itself, so bind only casts the root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ListItemReusableBagAdvantageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView number;
    public final TextView value;

    /**
     * Both lookups use findViewById without checks, so a missing id leaves that field null. A null
     * rootView throws NullPointerException on the first lookup.
     */
    public ListItemReusableBagAdvantageBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.number = rootView.findViewById(R.id.number);
        this.value = rootView.findViewById(R.id.value);
    }

    public static ListItemReusableBagAdvantageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemReusableBagAdvantageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_reusable_bag_advantage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A root that is not a ConstraintLayout throws ClassCastException here, before any child
     * lookup runs.
     */
    public static ListItemReusableBagAdvantageBinding bind(View view) {
        return new ListItemReusableBagAdvantageBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
