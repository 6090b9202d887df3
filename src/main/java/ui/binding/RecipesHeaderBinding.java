/*
 * Holds a list header's views: a title, a results count, a chip group of recommended chips, a
 * flexbox of selected chips and a horizontal scroll view. Only the constructor's views are stored,
 * and getRoot returns the constraint layout root.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.ChipGroup;

public final class RecipesHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ChipGroup chipGroupRecommended;
    /**
     * The selected chips live in a FlexboxLayout rather than a ChipGroup, so ChipGroup's checking
     * methods are not available on them.
     */
    public final FlexboxLayout chipGroupSelected;
    public final HorizontalScrollView chipsScrollView;
    public final TextView resultsCount;
    public final TextView title;

    public RecipesHeaderBinding(ConstraintLayout rootView, ChipGroup chipGroupRecommended, FlexboxLayout chipGroupSelected, HorizontalScrollView chipsScrollView, TextView resultsCount, TextView title) {
        this.rootView = rootView;
        this.chipGroupRecommended = chipGroupRecommended;
        this.chipGroupSelected = chipGroupSelected;
        this.chipsScrollView = chipsScrollView;
        this.resultsCount = resultsCount;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
