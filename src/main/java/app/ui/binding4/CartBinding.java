package app.ui.binding4;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CartBinding implements ViewBinding {
    public final AppCompatTextView titleView;
    public final ConstraintLayout layout;
    public final RecyclerView upsellRecycler;

    public CartBinding(AppCompatTextView titleView, ConstraintLayout layout, RecyclerView upsellRecycler) {
        this.titleView = titleView;
        this.layout = layout;
        this.upsellRecycler = upsellRecycler;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
