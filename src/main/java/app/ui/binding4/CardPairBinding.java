/*
 * Serves two layouts through one set of fields. One is rooted in a ConstraintLayout with a button
 * and a nested ConstraintLayout. The other is rooted in a MaterialCardView with a second card and
 * two text views. Each constructor fixes layoutType, and getRoot uses it to cast firstCard, which
 * holds the root in both forms, to the matching class.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardPairBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ViewGroup firstCard;
    public final TextView textField;
    public final ViewGroup secondCard;
    public final AppCompatTextView countLabel;

    /**
     * textField can hold the MaterialButton here because MaterialButton is a TextView subclass.
     */
    public CardPairBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView) {
        this.layoutType = 0;
        this.firstCard = constraintLayout;
        this.textField = materialButton;
        this.secondCard = constraintLayout2;
        this.countLabel = appCompatTextView;
    }

    /**
     * The text views are assigned crosswise: the first argument goes to countLabel and the second
     * to textField.
     */
    public CardPairBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.layoutType = 1;
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.countLabel = appCompatTextView;
        this.textField = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        View root;
        int n = this.layoutType;
        // Only 0 has a case; 1 and any other code take the default and cast to MaterialCardView.
        switch (n) {
            default: {
                root = (MaterialCardView)this.firstCard;
                return root;
            }
            case 0: 
        }
        root = (ConstraintLayout)this.firstCard;
        return root;
    }
}
