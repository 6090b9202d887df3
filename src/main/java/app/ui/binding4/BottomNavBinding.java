package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Single-layout binding with no kind. getRoot always returns the ConstraintLayout root.
 */
public final class BottomNavBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;

    public BottomNavBinding(ConstraintLayout rootView, BottomNavigationView navigationView) {
        this.root = rootView;
        this.bottomNav = navigationView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
