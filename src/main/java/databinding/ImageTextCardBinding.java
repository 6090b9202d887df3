/*
 * Groups a card with an image and a text view, plus an int kept as given. The card itself serves
 * as the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class ImageTextCardBinding implements ViewBinding {
    public final int kind;
    public final AppCompatTextView sellerText;
    public final MaterialCardView card;
    public final ImageView sellerImage;

    public ImageTextCardBinding(int kind, AppCompatTextView sellerText, MaterialCardView card, ImageView sellerImage) {
        this.kind = kind;
        this.sellerText = sellerText;
        this.card = card;
        this.sellerImage = sellerImage;
    }

    /**
     * There is no separate root field; the MaterialCardView argument doubles as the root.
     */
    @Override
    public View getRoot() {
        return card;
    }
}
