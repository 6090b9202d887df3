/*
 * Holds a card's views for view binding: the MaterialCardView, the RecyclerView list inside it,
 * and an int kind kept as given.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class CardListBinding implements ViewBinding {
    public final int kind;
    public final RecyclerView pointsList;
    public final MaterialCardView card;

    public CardListBinding(int kind, RecyclerView pointsList, MaterialCardView card) {
        this.kind = kind;
        this.pointsList = pointsList;
        this.card = card;
    }

    @Override
    public View getRoot() {
        // The root is the card, not the list it contains.
        return card;
    }
}
