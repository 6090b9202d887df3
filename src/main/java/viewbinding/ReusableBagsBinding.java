/*
 * Bundles a MaterialCardView with two buttons and a LeveledProgressBar. The card doubles as the
 * root that getRoot returns, so there is no separate rootView field. All four views come from the
 * constructor, since nothing here inflates or looks views up.
 */
package viewbinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import cz.ixlatia.ds.components.leveledprogressbar.LeveledProgressBar;

public final class ReusableBagsBinding implements ViewBinding {
    public final MaterialCardView card;
    public final MaterialButton editBags;
    public final MaterialButton more;
    public final LeveledProgressBar progressbar;

    public ReusableBagsBinding(MaterialCardView card, MaterialButton editBags, MaterialButton more, LeveledProgressBar progressbar) {
        this.card = card;
        this.editBags = editBags;
        this.more = more;
        this.progressbar = progressbar;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
