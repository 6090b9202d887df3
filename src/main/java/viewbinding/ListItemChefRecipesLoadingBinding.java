package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemChefRecipesLoadingBinding implements ViewBinding {
    public final ConstraintLayout inflate;
    public final int kind;

    public ListItemChefRecipesLoadingBinding(ConstraintLayout inflate, int kind) {
        this.inflate = inflate;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return inflate;
    }
}
