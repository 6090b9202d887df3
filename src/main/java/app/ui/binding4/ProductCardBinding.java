package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Only badge and button have fixed types. The other views are plain View because their classes
 * differ between layouts.
 */
public final class ProductCardBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final ImageView badge;
    public final MaterialButton button;
    public final ViewGroup container;
    public final View playerView;
    public final View image;
    public final View label;
    public final View subtitle;

    /**
     * Always sets classId 1, so getRoot casts container to MaterialCardView.
     */
    public ProductCardBinding(MaterialCardView container, AppCompatImageView image, AppCompatTextView label, AppCompatTextView subtitle, MaterialButton button, AppCompatImageView badge, Guideline guideline, PlayerView playerView) {
        this.classId = 1;
        this.container = container;
        this.image = image;
        this.label = label;
        this.subtitle = subtitle;
        this.button = button;
        this.badge = badge;
        this.playerView = playerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // container must match classId: ConstraintLayout for 0, MaterialCardView otherwise, or the
        // cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.container;
            default:
                return (MaterialCardView) this.container;
        }
    }
}
