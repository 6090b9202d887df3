/*
 * Holds a packaging tip card: the MaterialCardView root tipContainer, its tip text and an int
 * kind, all taken as given by the constructor, with no lookups here.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class PackagingTipBinding implements ViewBinding {
    public final MaterialCardView tipContainer;
    public final TextView tip;
    public final int kind;

    public PackagingTipBinding(MaterialCardView tipContainer, TextView tip, int kind) {
        this.tipContainer = tipContainer;
        this.tip = tip;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return tipContainer;
    }
}
