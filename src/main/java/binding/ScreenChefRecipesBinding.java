package binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding4.BadgeReservationBinding;

public final class ScreenChefRecipesBinding implements ViewBinding {
    public final int kind;
    public final RecyclerView recycler;
    public final ConstraintLayout root;
    public final BadgeReservationBinding toolbarIncludeBinding;

    public ScreenChefRecipesBinding(int kind, RecyclerView recycler, ConstraintLayout root, BadgeReservationBinding toolbarIncludeBinding) {
        this.kind = kind;
        this.recycler = recycler;
        this.root = root;
        this.toolbarIncludeBinding = toolbarIncludeBinding;
    }

    @Override
    public View getRoot() {
        return recycler;
    }
}
