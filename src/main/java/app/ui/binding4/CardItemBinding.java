package app.ui.binding4;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final AppCompatImageView image;
    public final int kind;

    public CardItemBinding(ConstraintLayout view, AppCompatImageView image, int kind) {
        this.view = view;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
