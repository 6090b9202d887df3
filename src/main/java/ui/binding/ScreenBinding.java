/*
 * View binding for two screen layouts held in one class and told apart by kind. Kind 0 is a
 * collapsing-toolbar screen with a coordinator root, an app bar, an image and a recycler list.
 * Kind 1 is a constraint-layout screen with a button, two texts, two images and a content group.
 * Each constructor maps its views onto the shared generic fields, so a field such as firstChild
 * holds a different view type for each kind.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenBinding implements ViewBinding
{
    public final int kind;
    public final ViewGroup root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final ImageView image;
    public final ViewGroup group;
    public final View lastChild;

    /**
     * The order differs from the arguments: the inner coordinator goes to firstChild, while appBar
     * and collapsingToolbar fill the second and third slots.
     */
    public ScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, ImageView imageView, RecyclerView recyclerView, Toolbar toolbar) {
        kind = 0;
        this.root = rootView;
        this.secondChild = appBar;
        this.thirdChild = collapsingToolbar;
        this.firstChild = coordinator;
        this.image = imageView;
        this.group = recyclerView;
        this.lastChild = toolbar;
    }

    /**
     * Here the fields follow the argument order: secondImage goes to image, content to group and
     * secondText to lastChild.
     */
    public ScreenBinding(ConstraintLayout root, MaterialButton button, MaterialTextView text, AppCompatImageView firstImage, AppCompatImageView secondImage, ConstraintLayout content, MaterialTextView secondText) {
        kind = 1;
        this.root = root;
        this.firstChild = button;
        this.secondChild = text;
        this.thirdChild = firstImage;
        this.image = secondImage;
        this.group = content;
        this.lastChild = secondText;
    }

    @Override
    public final View getRoot() {
        // Any kind other than 0 is treated as a ConstraintLayout root, which matches what the kind
        // 1 constructor stores.
        switch (kind) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                return coordinatorLayout;
            default:
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
        }
    }
}
