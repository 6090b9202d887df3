/*
 * Inflates and binds the buy-again list row: a product entry with selection, pricing and
 * piece-count controls plus a message text. inflate produces the row unattached unless asked, and
 * bind then resolves all nine children in a fixed order before building the binding. Any absent
 * child stops binding with a NullPointerException naming that child's id, so every binding that is
 * returned has all of its fields set.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ListItemBuyAgainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkbox;
    public final TextView txtProductName;
    public final AppCompatImageView imgProduct;
    public final PriceTextView price;
    public final PriceTextView priceOld;
    public final TextView txtPieceCount;
    public final MaterialButton btnRemovePiece;
    public final MaterialButton btnAddPiece;
    public final TextView txtMessage;

    public ListItemBuyAgainBinding(ConstraintLayout rootView, CheckBox checkbox, TextView txtProductName, AppCompatImageView imgProduct, PriceTextView price, PriceTextView priceOld, TextView txtPieceCount, MaterialButton btnRemovePiece, MaterialButton btnAddPiece, TextView txtMessage) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.txtProductName = txtProductName;
        this.imgProduct = imgProduct;
        this.price = price;
        this.priceOld = priceOld;
        this.txtPieceCount = txtPieceCount;
        this.btnRemovePiece = btnRemovePiece;
        this.btnAddPiece = btnAddPiece;
        this.txtMessage = txtMessage;
    }

    public static ListItemBuyAgainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the row layout params generated by parent
     * without adding it; passing true adds it right away.
     */
    public static ListItemBuyAgainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_buy_again, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemBuyAgainBinding bind(View view) {
        // id is declared outside the block so the throw after it can read whichever id was tried
        // last.
        int id;
        missingId: {
            // Lookups run in declaration order and the first missing view decides the error. If
            // txtPieceCount and txtMessage were both absent, the message names only txtPieceCount.
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(view, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.txtProductName;
            TextView txtProductName = ViewBindings.findChildViewById(view, id);
            if (txtProductName == null) {
                break missingId;
            }
            id = R.id.imgProduct;
            AppCompatImageView imgProduct = ViewBindings.findChildViewById(view, id);
            if (imgProduct == null) {
                break missingId;
            }
            id = R.id.price;
            PriceTextView price = ViewBindings.findChildViewById(view, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.priceOld;
            PriceTextView priceOld = ViewBindings.findChildViewById(view, id);
            if (priceOld == null) {
                break missingId;
            }
            id = R.id.txtPieceCount;
            TextView txtPieceCount = ViewBindings.findChildViewById(view, id);
            if (txtPieceCount == null) {
                break missingId;
            }
            id = R.id.btnRemovePiece;
            MaterialButton btnRemovePiece = ViewBindings.findChildViewById(view, id);
            if (btnRemovePiece == null) {
                break missingId;
            }
            id = R.id.btnAddPiece;
            MaterialButton btnAddPiece = ViewBindings.findChildViewById(view, id);
            if (btnAddPiece == null) {
                break missingId;
            }
            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(view, id);
            if (txtMessage == null) {
                break missingId;
            }
            // Reached only after all nine lookups returned non-null views.
            return new ListItemBuyAgainBinding((ConstraintLayout) view, checkbox, txtProductName, imgProduct, price, priceOld, txtPieceCount, btnRemovePiece, btnAddPiece, txtMessage);
        }
        // getResourceName turns the int id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id has no name in these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
