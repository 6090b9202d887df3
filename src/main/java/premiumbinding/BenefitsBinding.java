/*
 * Holds the views of the benefits section: a title, a RecyclerView for the entries, and a
 * triedPercentage text with a triedProgressBar, all under one ConstraintLayout root.
 */
package premiumbinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BenefitsBinding implements ViewBinding {
    public final ConstraintLayout view;
    /**
     * The list has no adapter here; the code that uses this binding sets one.
     */
    public final RecyclerView recyclerView;
    public final TextView title;
    public final TextView triedPercentage;
    public final ProgressBar triedProgressBar;

    public BenefitsBinding(ConstraintLayout view, RecyclerView recyclerView, TextView title, TextView triedPercentage, ProgressBar triedProgressBar) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.title = title;
        this.triedPercentage = triedPercentage;
        this.triedProgressBar = triedProgressBar;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    public View getRoot() {
        return view;
    }
}
