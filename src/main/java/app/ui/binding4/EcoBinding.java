package app.ui.binding4;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

/**
 * Shared by two layouts, and kind records which one is bound: 0 the membership screen
 * (buttonsContainer, recycler, toolbar), 1 a filter row of attribute chips (chipAttributes in
 * chipsScrollView). The views of the other layout are null.
 */
public final class EcoBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final LinearLayout buttonsContainer;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;
    public final ChipGroup chipAttributes;
    public final HorizontalScrollView chipsScrollView;

    public EcoBinding(ConstraintLayout rootView, LinearLayout buttonsContainer, RecyclerView recycler, MaterialToolbar toolbar) {
        this.kind = 0;
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.chipAttributes = null;
        this.chipsScrollView = null;
    }

    public EcoBinding(ConstraintLayout rootView, ChipGroup chipAttributes, HorizontalScrollView chipsScrollView, ConstraintLayout layout) {
        this.kind = 1;
        this.rootView = rootView;
        this.buttonsContainer = null;
        this.recycler = null;
        this.toolbar = null;
        this.chipAttributes = chipAttributes;
        this.chipsScrollView = chipsScrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
