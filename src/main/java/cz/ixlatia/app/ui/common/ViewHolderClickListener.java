package cz.ixlatia.app.ui.common;

import android.view.View;

import cz.ixlatia.app.ui.order.TipsAdapter;

/**
 * A row's tap handed to its view holder; [kind] 2 is the tip list's row (TipsAdapter), which acts
 * on the tap itself.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;

    public ViewHolderClickListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((TipsAdapter.TipBaseViewHolder) holder).onItemClick();
    }
}
