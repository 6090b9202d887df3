/*
 * Binds the shopping routines dialog: a ConstraintLayout root holding a days RecyclerView and
 * confirm and cancel buttons. inflate creates the view and hands it to bind. bind looks up the
 * list, then confirm, then cancel, and throws with the missing view's resource name at the first
 * absent one. A returned instance always holds all three views. Nothing here sets an adapter on
 * the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class DialogShoppingRoutinesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerViewDays;
    public final MaterialButton btnConfirmShoppingRoutine;
    public final MaterialButton btnCancelShoppingRoutine;

    public DialogShoppingRoutinesBinding(ConstraintLayout rootView, RecyclerView recyclerViewDays, MaterialButton btnConfirmShoppingRoutine, MaterialButton btnCancelShoppingRoutine) {
        this.rootView = rootView;
        this.recyclerViewDays = recyclerViewDays;
        this.btnConfirmShoppingRoutine = btnConfirmShoppingRoutine;
        this.btnCancelShoppingRoutine = btnCancelShoppingRoutine;
    }

    public static DialogShoppingRoutinesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShoppingRoutinesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, because attaching would return the parent and bind would
        // search the wrong view; attachment happens below when requested.
        View view = inflater.inflate(R.layout.dialog_shopping_routines, parent, false);
        if (attachToParent) {
            // parent has to be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogShoppingRoutinesBinding bind(View view) {
        int id;
        // Each step sets id before its lookup, so the exception below can name the failing view.
        missingId: {
            id = R.id.recyclerViewDays;
            // Searches the children of view; returns null if no descendant has this id.
            RecyclerView recyclerViewDays = ViewBindings.findChildViewById(view, id);
            if (recyclerViewDays == null) {
                break missingId;
            }
            id = R.id.btnConfirmShoppingRoutine;
            MaterialButton btnConfirmShoppingRoutine = ViewBindings.findChildViewById(view, id);
            if (btnConfirmShoppingRoutine == null) {
                break missingId;
            }
            id = R.id.btnCancelShoppingRoutine;
            MaterialButton btnCancelShoppingRoutine = ViewBindings.findChildViewById(view, id);
            if (btnCancelShoppingRoutine == null) {
                // A missing cancel button is reported only after the list and confirm button were
                // both found.
                break missingId;
            }
            // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
            return new DialogShoppingRoutinesBinding((ConstraintLayout) view, recyclerViewDays, btnConfirmShoppingRoutine, btnCancelShoppingRoutine);
        }
        // Prefix plus the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
