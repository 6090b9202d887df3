/*
 * Binds one of several rows that pair a root with a single second view, with kind choosing the
 * root's class. inflate builds the product search tab screen (kind 3) around its RecyclerView. The
 * second view is exposed as searchRecycler, as micrositeButton and through getField, all the same
 * object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sezamo.app.R;

public final class SearchTabBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final View root;
    public final View searchRecycler;
    // In the microsite button row (kind 2) the second view is the button.
    public final View micrositeButton;

    /**
     * recycler fills both view slots, so either name reaches the same view; which name fits
     * depends on kind.
     */
    public SearchTabBinding(View rootView, View recycler, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.searchRecycler = recycler;
        this.micrositeButton = recycler;
    }

    public static SearchTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.screen_search_tab_product, parent, false);
        int id = R.id.searchRecycler;
        RecyclerView recycler = ViewBindings.findChildViewById(root, id);
        // The search list is required; without it, the exception names the resource for
        // R.id.searchRecycler.
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new SearchTabBinding((ConstraintLayout) root, recycler, 3);
    }

    /** The address input row's text field (kind 1), held in the second slot. */
    public View getField() {
        return searchRecycler;
    }

    public ConstraintLayout asConstraintLayout() {
        ConstraintLayout layout = (ConstraintLayout) root;
        return layout;
    }

    @Override
    public View getRoot() {
        // Kind 1 expects a TextInputLayout, and kind 5 returns the root uncast. Kinds 0 and 2 to 4
        // expect a ConstraintLayout, and any other kind an ImageView.
        switch (kind) {
            case 0:
                return asConstraintLayout();
            case 1:
                return (TextInputLayout) root;
            case 2:
                return asConstraintLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return root;
            default:
                return (ImageView) root;
        }
    }

}
