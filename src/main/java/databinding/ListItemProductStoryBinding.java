/*
 * Holds direct references to the views of a product story list item, so callers can reach each
 * view without repeated lookups. Nothing here inflates a layout or searches one by id. The
 * constructor is the only way to fill it, and it takes every view already resolved. getRoot hands
 * back the first layout passed in, which is the view a list or parent should attach.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import cz.ixlatia.ds.components.product.ProductView;

public final class ListItemProductStoryBinding implements ViewBinding {
    /**
     * The view returned by getRoot. The separate root field is stored on its own, and the
     * constructor does not check whether the two refer to the same layout.
     */
    public final ConstraintLayout rootView;
    public final Guideline contentGuideline;
    public final ConstraintLayout root;
    public final ProductView productView;
    public final AppCompatImageView storyBackground;
    public final AppCompatImageView storyBackgroundImage;
    public final MaterialCardView storyBackgroundWrapper;
    public final MaterialButton storyButton;
    public final AppCompatImageView storyIcon;
    public final AppCompatImageView storyImage;
    public final TextView storyText;
    public final TextView storyTitle;
    public final ConstraintLayout storyWrapper;

    /**
     * Stores each argument exactly as given, with no null checks, so a view passed as null stays
     * null in the matching field.
     */
    public ListItemProductStoryBinding(ConstraintLayout rootView, Guideline contentGuideline, ConstraintLayout root, ProductView productView, AppCompatImageView storyBackground, AppCompatImageView storyBackgroundImage, MaterialCardView storyBackgroundWrapper, MaterialButton storyButton, AppCompatImageView storyIcon, AppCompatImageView storyImage, TextView storyText, TextView storyTitle, ConstraintLayout storyWrapper) {
        this.rootView = rootView;
        this.contentGuideline = contentGuideline;
        this.root = root;
        this.productView = productView;
        this.storyBackground = storyBackground;
        this.storyBackgroundImage = storyBackgroundImage;
        this.storyBackgroundWrapper = storyBackgroundWrapper;
        this.storyButton = storyButton;
        this.storyIcon = storyIcon;
        this.storyImage = storyImage;
        this.storyText = storyText;
        this.storyTitle = storyTitle;
        this.storyWrapper = storyWrapper;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
