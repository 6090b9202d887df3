/*
 * Groups a card, a button, a nested PriceRowBinding2 and two text views that the caller passes
 * into the constructor. Nothing is inflated or looked up here, so each field holds exactly the
 * reference the caller supplied.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import app.ui.binding4.PriceRowBinding2;

public final class BabyClubBinding implements ViewBinding {
    public final MaterialCardView card;
    public final MaterialButton button;
    public final PriceRowBinding2 variableContainer;
    public final AppCompatTextView title;
    public final AppCompatTextView description;

    public BabyClubBinding(MaterialCardView card, MaterialButton button, PriceRowBinding2 variableContainer, AppCompatTextView title, AppCompatTextView description) {
        this.card = card;
        this.button = button;
        this.variableContainer = variableContainer;
        this.title = title;
        this.description = description;
    }

    @Override
    public View getRoot() {
        // The card is the root handed out through the ViewBinding contract, so a caller attaching
        // this binding attaches the card.
        return card;
    }
}
