/*
 * Keeps a promotion banner's image, title and message, a video player with its action and volume
 * buttons, and a quarter-height guideline, all inside a card container. The constructor sets
 * classId 1, so getRoot returns the container as a MaterialCardView. The classId 0 branch would
 * need the container to be a ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The promotion banner row (list_item_promotion_banner), its views named by their ids.
 */
public final class ProductCardBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final AppCompatImageView btnVolume;
    public final MaterialButton btnVideoAction;
    /**
     * Typed ViewGroup so either root kind fits; the constructor shown always supplies a
     * MaterialCardView.
     */
    public final ViewGroup container;
    public final PlayerView playerView;
    public final AppCompatImageView bannerImage;
    public final AppCompatTextView bannerMessage;
    public final AppCompatTextView bannerTitle;
    public final Guideline horizontalQuarterOfView;

    /**
     * After the container, the arguments run in alphabetical order of their names rather than
     * field order, so callers must match them by position.
     */
    public ProductCardBinding(MaterialCardView container, AppCompatImageView bannerImage, AppCompatTextView bannerMessage, AppCompatTextView bannerTitle, MaterialButton btnVideoAction, AppCompatImageView btnVolume, Guideline horizontalQuarterOfView, PlayerView playerView) {
        this.classId = 1;
        this.container = container;
        this.bannerImage = bannerImage;
        this.bannerMessage = bannerMessage;
        this.bannerTitle = bannerTitle;
        this.btnVideoAction = btnVideoAction;
        this.btnVolume = btnVolume;
        this.horizontalQuarterOfView = horizontalQuarterOfView;
        this.playerView = playerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.container;
            default:
                return (MaterialCardView) this.container;
        }
    }
}
