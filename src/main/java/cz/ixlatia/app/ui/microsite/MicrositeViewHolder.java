/*
 * Base view holder for microsite widget rows. It wraps the given ViewGroup as the item view and,
 * through MicrositeWidgetListener, is typed to one MicrositeWidget subtype ITEM.
 */
package cz.ixlatia.app.ui.microsite;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.app.ui.MicrositeWidgetListener;
import cz.ixlatia.domain.model.microsite.MicrositeWidget;

public abstract class MicrositeViewHolder<ITEM extends MicrositeWidget> extends RecyclerView.ViewHolder implements MicrositeWidgetListener<ITEM> {
    public MicrositeViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
