/*
 * Holds the profile credits card: its MaterialCardView root, the credit value, expiration and info
 * texts, a buy button, a history button and a constraint Group. It is constructed directly from
 * views found elsewhere.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ListItemUserProfileCreditsBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton buyCreditsButton;
    public final AppCompatTextView expiration;
    public final AppCompatTextView info;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting it
     * on nonEmptyViews shows or hides that whole set at once.
     */
    public final Group nonEmptyViews;
    public final AppCompatTextView creditsValue;
    public final MaterialButton showCreditHistory;

    public ListItemUserProfileCreditsBinding(MaterialCardView root, MaterialButton buyCreditsButton, AppCompatTextView expiration, AppCompatTextView info, Group nonEmptyViews, AppCompatTextView creditsValue, MaterialButton showCreditHistory) {
        this.root = root;
        this.buyCreditsButton = buyCreditsButton;
        this.expiration = expiration;
        this.info = info;
        this.nonEmptyViews = nonEmptyViews;
        this.creditsValue = creditsValue;
        this.showCreditHistory = showCreditHistory;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
