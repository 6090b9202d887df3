/*
 * Binds time slot rows in two shapes. bind reads a row of icon, label and sublabel (kind 0), and
 * inflate builds the restrictions card (kind 2) from a RecyclerView and a restrictionsTitle text.
 * The constructor also copies sublabel into message and restrictionsTitle, and root into
 * container, so the adapters' names read the same views. The ViewGroup overloads route through the
 * RecyclerView form, which Java picks whenever the argument's static type is RecyclerView.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

public final class TimeslotRestrictionBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ConstraintLayout root;
    public final TextView sublabel;
    public final View icon;
    public final View label;
    // The message and its box, under the names the time slot adapter reads.
    public final TextView message;
    public final View container;
    // The restrictions card's title (kind 2), under the name the slot adapter reads.
    public final TextView restrictionsTitle;

    /**
     * message, restrictionsTitle and sublabel always point at one TextView, and container always
     * points at root.
     */
    public TimeslotRestrictionBinding(ConstraintLayout root, View icon, View label, TextView sublabel, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.sublabel = sublabel;
        this.message = sublabel;
        this.container = root;
        this.restrictionsTitle = sublabel;
    }

    public static TimeslotRestrictionBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.list_item_timeslot_restrictions, parent, false);
        int id;
        missingId:
        {
            // id is set before each lookup, so the exception names the view that failed. A missing
            // recycler breaks out at once; a missing title falls out of the block.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(root, id);
            if (recycler != null) {
                ConstraintLayout parentBase = (ConstraintLayout) root;
                id = R.id.restrictionsTitle;
                TextView restrictionsTitle = ViewBindings.findChildViewById(root, id);
                if (restrictionsTitle != null) {
                    // For kind 2 the slots shift: the RecyclerView goes into icon, the root into
                    // label, and restrictionsTitle into sublabel.
                    return new TimeslotRestrictionBinding(parentBase, recycler, parentBase, restrictionsTitle, 2);
                }
            } else {
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static TimeslotRestrictionBinding bind(View root) {
        int id;
        missingId:
        {
            // Lookups run icon, then label, then sublabel. The first one absent ends the search,
            // and its ID appears in the exception.
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.label;
                AppCompatTextView label = ViewBindings.findChildViewById(root, id);
                if (label != null) {
                    id = R.id.sublabel;
                    AppCompatTextView sublabel = ViewBindings.findChildViewById(root, id);
                    if (sublabel != null) {
                        return new TimeslotRestrictionBinding((ConstraintLayout) root, icon, label, sublabel, 0);
                    }
                }
            } else {
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The standard form; the row is added to parent only when attachToParent is set. */
    public static TimeslotRestrictionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent that is not a RecyclerView is passed on as null, so the row is inflated without
        // a parent to take layout params from.
        TimeslotRestrictionBinding binding = inflate(inflater, parent instanceof RecyclerView ? (RecyclerView) parent : null);
        if (attachToParent) {
            // With a RecyclerView parent, the row keeps the params it was inflated with. Otherwise
            // a second copy of the layout is inflated against parent just to supply its layout
            // params.
            parent.addView(binding.getRoot(), parent instanceof RecyclerView
                ? binding.getRoot().getLayoutParams()
                : inflater.inflate(R.layout.list_item_timeslot_restrictions, parent, false).getLayoutParams());
        }
        return binding;
    }

    /** The form the slot adapters call from onCreateViewHolder: as the standard form, not attached. */
    public static TimeslotRestrictionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Reached only when parent's static type is ViewGroup; a RecyclerView argument selects the
        // two-argument RecyclerView form instead.
        return inflate(inflater, parent, false);
    }
}
