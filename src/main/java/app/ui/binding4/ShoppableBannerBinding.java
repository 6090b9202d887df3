/*
 * Binds the list_item_shoppable_banner layout, rooted in a MaterialCardView, to eight required
 * children, among them a media3 PlayerView and a RecyclerView of products. inflate builds the tree
 * unattached, optionally adds it to parent, and passes the root to bind. bind resolves the
 * children in declaration order and throws on the first one missing, so a layout change that drops
 * or renames any of them fails at bind time rather than later.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sezamo.app.R;

public final class ShoppableBannerBinding implements ViewBinding {
    /**
     * getRoot returns this with its concrete MaterialCardView type, so callers can set card
     * properties without casting.
     */
    public final MaterialCardView rootView;
    public final AppCompatImageView bannerImage;
    public final AppCompatTextView bannerMessage;
    public final AppCompatTextView bannerTitle;
    public final MaterialButton btnVideoAction;
    public final AppCompatImageView btnVolume;
    /**
     * The binding only holds this PlayerView; nothing here attaches a player to it.
     */
    public final PlayerView playerView;
    public final ShapeableImageView roundIcon;
    public final RecyclerView rvProducts;

    public ShoppableBannerBinding(MaterialCardView rootView, AppCompatImageView bannerImage, AppCompatTextView bannerMessage, AppCompatTextView bannerTitle, MaterialButton btnVideoAction, AppCompatImageView btnVolume, PlayerView playerView, ShapeableImageView roundIcon, RecyclerView rvProducts) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerMessage = bannerMessage;
        this.bannerTitle = bannerTitle;
        this.btnVideoAction = btnVideoAction;
        this.btnVolume = btnVolume;
        this.playerView = playerView;
        this.roundIcon = roundIcon;
        this.rvProducts = rvProducts;
    }

    public static ShoppableBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShoppableBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the card itself; with true it would return
        // parent, and the cast in bind would then need parent to be a MaterialCardView.
        View view = inflater.inflate(R.layout.list_item_shoppable_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShoppableBannerBinding bind(View view) {
        int id;
        // id is set before each search so that a break leaves it on the missing child; with
        // bannerImage present and bannerMessage absent, the message names bannerMessage.
        missingId: {
            id = R.id.bannerImage;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(view, id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.bannerMessage;
            AppCompatTextView bannerMessage = ViewBindings.findChildViewById(view, id);
            if (bannerMessage == null) {
                break missingId;
            }
            id = R.id.bannerTitle;
            AppCompatTextView bannerTitle = ViewBindings.findChildViewById(view, id);
            if (bannerTitle == null) {
                break missingId;
            }
            id = R.id.btnVideoAction;
            MaterialButton btnVideoAction = ViewBindings.findChildViewById(view, id);
            if (btnVideoAction == null) {
                break missingId;
            }
            id = R.id.btnVolume;
            AppCompatImageView btnVolume = ViewBindings.findChildViewById(view, id);
            if (btnVolume == null) {
                break missingId;
            }
            id = R.id.playerView;
            // The generic lookup casts to PlayerView on assignment; a view of another class under
            // this id throws ClassCastException instead of breaking out.
            PlayerView playerView = ViewBindings.findChildViewById(view, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.roundIcon;
            ShapeableImageView roundIcon = ViewBindings.findChildViewById(view, id);
            if (roundIcon == null) {
                break missingId;
            }
            id = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(view, id);
            if (rvProducts == null) {
                break missingId;
            }
            // Reached only when all eight lookups returned non-null; the root cast requires the
            // layout root to be a MaterialCardView.
            return new ShoppableBannerBinding((MaterialCardView) view, bannerImage, bannerMessage, bannerTitle, btnVideoAction, btnVolume, playerView, roundIcon, rvProducts);
        }
        // getResourceName turns the int id back into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
