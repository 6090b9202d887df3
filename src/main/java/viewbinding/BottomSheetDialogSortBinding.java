/*
 * Inflates the bottom_sheet_dialog_sort layout and collects its recycler, clear and confirm views
 * into one object. Both inflate overloads end in bind, which looks up each child by id and either
 * returns a complete binding or throws. A binding returned by bind therefore never holds a null
 * child.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class BottomSheetDialogSortBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recycler;
    public final View clear;
    public final View confirm;

    public BottomSheetDialogSortBinding(ConstraintLayout rootView, RecyclerView recycler, View clear, View confirm) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.clear = clear;
        this.confirm = confirm;
    }

    public static BottomSheetDialogSortBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    public static BottomSheetDialogSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added by hand below. parent
        // must be non-null whenever attachToParent is true, or addView throws.
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_sort, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomSheetDialogSortBinding bind(View view) {
        int id;
        // id is set before each lookup so that the exception after the block names the first
        // missing view. For example, if recycler is found but clear is not, the message reports
        // the clear resource name and confirm is never checked.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.clear;
            View clear = ViewBindings.findChildViewById(view, id);
            if (clear == null) {
                break missingId;
            }
            id = R.id.confirm;
            View confirm = ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }
            return new BottomSheetDialogSortBinding((ConstraintLayout) view, recycler, clear, confirm);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
