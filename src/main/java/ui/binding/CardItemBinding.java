/*
 * View binding for a card item, where kind decides how root and the two child slots are read. bind
 * looks up the amount and title text views under a MaterialCardView and builds a kind 2 binding
 * with title and amount filled. The three-argument constructor builds kind 0 with an image as the
 * primary view and leaves both text fields null.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding
{
    public final int kind;
    public final ViewGroup root;
    public final Object secondaryView;
    public final View primaryView;
    /** The card's title and amount from bind (kind 2), under the names the premium savings row reads. */
    public final TextView title;
    public final TextView amount;

    public CardItemBinding(MaterialCardView rootView, ImageView title, MaterialCardView rootCard) {
        kind = 0;
        this.root = rootView;
        this.primaryView = title;
        this.secondaryView = rootCard;
        this.title = null;
        this.amount = null;
    }

    public static CardItemBinding bind(View view) {
        // id tracks the lookup in progress, so the exception names the first missing view: amount
        // first, then title.
        int id = R.id.amount;
        TextView amount = (TextView) ViewBindings.findChildViewById(view, R.id.amount);
        if (amount != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                return new CardItemBinding(2, title, (MaterialCardView) view, amount);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every kind casts root to MaterialCardView, so this must not be called on a binding whose
     * root is a ConstraintLayout.
     */
    public final MaterialCardView getRootCard() {
        switch (kind) {
            case 0:
                MaterialCardView view = (MaterialCardView) root;
                return view;
            default:
                MaterialCardView card = (MaterialCardView) root;
                return card;
        }
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return getRootCard();
            // Only kind 1 expects a ConstraintLayout root; kinds 0, 2 and any other value go
            // through getRootCard.
            case 1:
                ConstraintLayout modal = (ConstraintLayout) root;
                return modal;
            default:
                return getRootCard();
        }
    }

    public CardItemBinding(int kind, View primary, ViewGroup root, Object secondary) {
        this.kind = kind;
        this.root = root;
        this.secondaryView = secondary;
        this.primaryView = primary;
        // title and amount are set only when the given views are TextViews, and otherwise stay
        // null, as with an ImageView primary.
        this.title = primary instanceof TextView ? (TextView) primary : null;
        this.amount = secondary instanceof TextView ? (TextView) secondary : null;
    }
}
