/*
 * Binds a card that holds a title text view and a RecyclerView, and keeps an int kind with them as
 * given.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class TitledListBinding implements ViewBinding {
    public final MaterialCardView card;
    public final RecyclerView messageBoxRecycler;
    public final AppCompatTextView messageBoxTitle;
    public final int kind;

    public TitledListBinding(MaterialCardView card, RecyclerView messageBoxRecycler, AppCompatTextView messageBoxTitle, int kind) {
        this.card = card;
        this.messageBoxRecycler = messageBoxRecycler;
        this.messageBoxTitle = messageBoxTitle;
        this.kind = kind;
    }

    /**
     * Returns the card, so adding, removing or measuring this binding acts on the whole card,
     * including its title and list.
     */
    @Override
    public View getRoot() {
        return card;
    }
}
