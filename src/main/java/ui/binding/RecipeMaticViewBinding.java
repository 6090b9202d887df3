/*
 * Holds a section's views: the root, an all-recipes button, an empty-state text, a list and a tab
 * row. It only stores the views passed to its constructor and does no lookup of its own.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class RecipeMaticViewBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialButton allRecipes;
    public final TextView emptyText;
    public final RecyclerView recycler;
    public final TabLayout tabs;

    public RecipeMaticViewBinding(ConstraintLayout view, MaterialButton allRecipes, TextView emptyText, RecyclerView recycler, TabLayout tabs) {
        this.view = view;
        this.allRecipes = allRecipes;
        this.emptyText = emptyText;
        this.recycler = recycler;
        this.tabs = tabs;
    }

    @Override
    public View getRoot() {
        // The root field here is named view; getRoot returns that field unchanged.
        return view;
    }
}
