/*
 * Holds a carousel section's views: the root, a favourites flag image, a progress bar, a recipes
 * list, a section title and a see-all text. The constructor only stores the views it is given and
 * does no inflation or lookup, so callers must pass views they have already found.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CarouselBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView favoritesFlag;
    public final ProgressBar progress;
    public final RecyclerView recyclerRecipes;
    public final TextView sectionTitle;
    public final TextView seeAll;

    public CarouselBinding(ConstraintLayout root, AppCompatImageView favoritesFlag, ProgressBar progress, RecyclerView recyclerRecipes, TextView sectionTitle, TextView seeAll) {
        this.root = root;
        this.favoritesFlag = favoritesFlag;
        this.progress = progress;
        this.recyclerRecipes = recyclerRecipes;
        this.sectionTitle = sectionTitle;
        this.seeAll = seeAll;
    }

    @Override
    public View getRoot() {
        // The root is typed as ConstraintLayout in the field but is returned as a plain View.
        return root;
    }
}
