package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AllergensBinding implements ViewBinding {
    public final ConstraintLayout v0;
    public final RecyclerView containedList;
    public final RecyclerView optionalList;
    public final Group optionalGroup;

    public AllergensBinding(ConstraintLayout v0, RecyclerView containedList, RecyclerView optionalList, Group optionalGroup) {
        this.v0 = v0;
        this.containedList = containedList;
        this.optionalList = optionalList;
        this.optionalGroup = optionalGroup;
    }

    @Override
    public View getRoot() {
        return v0;
    }
}
