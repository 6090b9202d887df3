/*
 * Holds the views of the gift box card: title, footer, a GiftBoxBannerView, an activate-membership
 * button, a nested image-and-text binding and a group of views. The MaterialCardView is the root
 * that gets attached.
 */
package premiumbinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import app.ui.binding4.ImageTextBinding;
import cz.ixlatia.premium.ui.GiftBoxBannerView;

public final class GiftBoxBinding implements ViewBinding {
    public final MaterialCardView view;
    public final MaterialButton activateMembershipButton;
    public final TextView footer;
    public final GiftBoxBannerView giftBanner;
    /**
     * A nested binding, not a view; reach its views through its own fields or its getRoot.
     */
    public final ImageTextBinding giftOrdersContainer;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * at once.
     */
    public final Group groupGiftDone;
    public final TextView title;

    public GiftBoxBinding(MaterialCardView view, MaterialButton activateMembershipButton, TextView footer, GiftBoxBannerView giftBanner, ImageTextBinding giftOrdersContainer, Group groupGiftDone, TextView title) {
        this.view = view;
        this.activateMembershipButton = activateMembershipButton;
        this.footer = footer;
        this.giftBanner = giftBanner;
        this.giftOrdersContainer = giftOrdersContainer;
        this.groupGiftDone = groupGiftDone;
        this.title = title;
    }

    /**
     * Returns the MaterialCardView passed first, not any of the inner views.
     */
    @Override
    public View getRoot() {
        return view;
    }
}
