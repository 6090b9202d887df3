/*
 * Holds a supported bank card for callers that already have its views: the MaterialCardView root,
 * the logo image and the bank name text, plus an int kind that the constructor stores as given.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class ListItemSupportedBankBinding implements ViewBinding {
    public final MaterialCardView view;
    public final AppCompatImageView bankLogo;
    public final TextView bankName;
    public final int kind;

    public ListItemSupportedBankBinding(MaterialCardView view, AppCompatImageView bankLogo, TextView bankName, int kind) {
        this.view = view;
        this.bankLogo = bankLogo;
        this.bankName = bankName;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
