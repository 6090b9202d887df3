/*
 * Holds an address-input screen's views: the search input, a suggestions card, a list, a hint
 * text, an info view, a submit button and a nested toolbar binding, all under a ConstraintLayout
 * root. There is no inflate or bind method, so whoever creates it must find every view and build
 * the toolbar's own binding first.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import cz.ixlatia.app.ui.components.ClearableAutoCompleteTextView;

public final class FragmentAddressInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView hintText;
    public final LinearLayout infoView;
    public final RecyclerView recycler;
    public final ClearableAutoCompleteTextView searchInput;
    public final MaterialButton submitAddress;
    public final MaterialCardView suggestionsWrapper;
    public final MaterialToolbarBinding toolbarInclude;

    public FragmentAddressInputBinding(ConstraintLayout root, TextView hintText, LinearLayout infoView, RecyclerView recycler, ClearableAutoCompleteTextView searchInput, MaterialButton submitAddress, MaterialCardView suggestionsWrapper, MaterialToolbarBinding toolbarInclude) {
        this.root = root;
        this.hintText = hintText;
        this.infoView = infoView;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.submitAddress = submitAddress;
        this.suggestionsWrapper = suggestionsWrapper;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public View getRoot() {
        // getRoot returns View; the root field keeps the ConstraintLayout type.
        return root;
    }
}
