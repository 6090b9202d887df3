/*
 * Binds the primary button item, a ConstraintLayout root with a button and a note below it. Unlike
 * the bindings that check each child, the constructor itself looks both views up with
 * findViewById, so bind only casts the root, and a missing view leaves its field null rather than
 * throwing.
 */
package appbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

public final class PrimaryButtonItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    /** The note under the button, hidden until a screen shows it. */
    public final MaterialTextView textBelow;

    public PrimaryButtonItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.textBelow = rootView.findViewById(R.id.textBelow);
    }

    public static PrimaryButtonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflated for the parent without being added to it, as the membership screen adds its buttons itself. */
    public static PrimaryButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * attachToParent true calls addView on the parent, so it needs a non-null parent; the
     * two-argument overload always passes false.
     */
    public static PrimaryButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.primary_button_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PrimaryButtonItemBinding bind(View view) {
        // The cast requires the layout's root to be a ConstraintLayout; any other view throws
        // ClassCastException here.
        return new PrimaryButtonItemBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
