/*
 * Base RecyclerView holder for cart rows. Its bind and recycle hooks are empty and are meant for
 * subclasses to override; a pending flag starts false and is held in an AtomicBoolean.
 */
package cz.ixlatia.app.ui.cart.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

public class CartViewHolder extends RecyclerView.ViewHolder {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public CartViewHolder(View view) {
        super(view);
    }

    public void onBindItem() {
    }

    public void onRecycleItem() {
    }
}
