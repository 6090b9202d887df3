/*
 * Lists tips for an order with single selection and, for long lists, a collapse toggle. submitList
 * decides whether the list is collapsible, which needs more than five tips. In that mode position
 * 4 is a toggle row and later positions shift by one, which getItem, getItemCount and
 * getItemViewType all encode. Tapping a tip stores its ID in selectedItemId, and tapping the
 * toggle flips expanded. Both then rebind every row through f, where bindTipItem sets each tip
 * row's checked state from the stored ID.
 */
package cz.ixlatia.app.ui.order;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;

import app.ui.binding4.FooterItemBinding;
import app.ui.binding4.ImageTileBinding;
import cz.ixlatia.app.config.Tip;
import cz.ixlatia.app.ui.common.ViewHolderClickListener;
import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.common.CollectionUtils;
import cz.ixlatia.framework.base.BaseListAdapter;
import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Objects;

public final class TipsAdapter extends BaseListAdapter {
    /**
     * Set only by submitList. While true, position 4 is the toggle row.
     */
    public boolean collapsible;
    /**
     * Read by getItemCount only when collapsible, and written by the toggle holder.
     */
    public boolean expanded = false;
    /**
     * -1 means no tip is selected. It is changed only by tip taps.
     */
    public long selectedItemId;
    public final AdapterSelection selectionListener;
    public final OrderReviewCallbacks toggleListener;

    /**
     * The base type of tip list view holders.
     */
    public abstract static class TipBaseViewHolder extends BaseListAdapter.BindableViewHolder {
        public static final int VIEW_TYPE_TIP = 0;

        /**
         * Execute on item click.
         */
        public abstract void onItemClick();

        /**
         * Instantiates a new bindable view holder.
         *
         * @param view the view
         */
        public TipBaseViewHolder(View view) {
            super(view);
            // The whole row is the click target, wired through a ViewHolderClickListener on this
            // holder.
            view.setOnClickListener(new ViewHolderClickListener(this, 2));
        }
    }

    /**
     * The type Tip view holder.
     */
    public static final class TipViewHolder extends TipBaseViewHolder {
        public final FooterItemBinding binding;
        public final TipSelectionListener selectionListener;
        public Tip tip;

        /**
         * Instantiates a new Tip view holder.
         *
         * @param view              the view
         * @param selectionListener the selection listener
         */
        public TipViewHolder(View view, TipSelectionListener selectionListener) {
            super(view);
            int i10 = R.id.tipNote;
            CheckableConstraintLayout checkableConstraintLayout = (CheckableConstraintLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tipNote);
            if (textView != null) {
                i10 = R.id.tipTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tipTitle);
                if (textView2 != null) {
                    // Built only once both text views are found. Otherwise i10 names the missing
                    // ID in the exception.
                    this.binding = new FooterItemBinding(checkableConstraintLayout, checkableConstraintLayout, textView, textView2, 2);
                    this.selectionListener = selectionListener;
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
        }

        @Override
        public final void bind(Object obj, int i10, Parcelable parcelable) {
            Tip tip = (Tip) obj;
            if (tip != null) {
                // A null tip leaves the holder's previous tip and texts in place.
                this.tip = tip;
                ((TextView) this.binding.imageContainer).setText(tip.getFormat());
                // The tip's getFormat text goes into imageContainer, and the second text view is
                // hidden for every tip.
                this.binding.text.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onItemClick() {
            TipSelectionListener tipSelectionListener = this.selectionListener;
            if (tipSelectionListener != null) {
                Tip tip = this.tip;
                AdapterSelection callback = (AdapterSelection) tipSelectionListener;
                TipsAdapter tipsAdapter = callback.adapter;
                // Selection only moves. Tapping the tip that is already selected changes nothing,
                // so a selected tip cannot be cleared this way.
                if (tipsAdapter.selectedItemId != tip.getItemId()) {
                    tipsAdapter.selectedItemId = tip.getItemId();
                    tipsAdapter.f();
                }
            }
        }
    }

    public interface ToggleListener {
    }

    /**
     * The type Toggle view holder.
     */
    public static final class ToggleViewHolder extends TipBaseViewHolder {
        public final ImageTileBinding binding;
        /**
         * Holder-local copy of the open state, flipped on each tap and then pushed into the
         * adapter's expanded flag.
         */
        public boolean expanded = false;
        public final ToggleListener toggleListener;

        /**
         * Instantiates a new Toggle view holder.
         *
         * @param view           the view
         * @param toggleListener the toggle listener
         */
        public ToggleViewHolder(View view, OrderReviewCallbacks toggleListener) {
            super(view);
            int i10 = R.id.tipTitle;
            // tipTitle is only checked for presence. The binding keeps only the toggle icon and
            // the root.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tipTitle)) != null) {
                i10 = R.id.tipToggleIcon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tipToggleIcon);
                if (appCompatImageView != null) {
                    this.binding = new ImageTileBinding(appCompatImageView, (ConstraintLayout) view);
                    this.toggleListener = toggleListener;
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
        }

        @Override
        public final void bind(Object obj, int i10, Parcelable parcelable) {
            // Toggle rows have no tip, since getItem returns null at their position, so there is
            // nothing to bind.
            Tip tip = (Tip) obj;
        }

        @Override
        public final void onItemClick() {
            boolean z10 = !this.expanded;
            this.expanded = z10;
            // The chevron points up while expanded and down while collapsed.
            this.binding.image.setImageResource(z10 ? R.drawable.ic_chevron_top_green : R.drawable.ic_chevron_bottom_green);
            ToggleListener toggleListener = this.toggleListener;
            if (toggleListener != null) {
                boolean z11 = this.expanded;
                OrderReviewCallbacks orderReviewCallbacks = (OrderReviewCallbacks) toggleListener;
                TipsAdapter tipsAdapter = (TipsAdapter) orderReviewCallbacks.target;
                tipsAdapter.expanded = z11;
                // Rebinding all rows makes getItemCount re-read expanded, which adds or removes
                // the tips past position 4.
                tipsAdapter.f();
            }
        }
    }

    public TipsAdapter() {
        int i10 = 4;
        this.toggleListener = new OrderReviewCallbacks(this, i10);
        this.collapsible = false;
        // No tip is selected until the first tap.
        this.selectedItemId = -1L;
        this.selectionListener = new AdapterSelection(this);
    }

    /** The rows are bound again (a tap on a tip or on the toggle); the holders call it under this name. */
    public final void f() {
        notifyDataSetChanged();
    }

    @Override
    public final boolean areContentsSame(Object obj, Object obj2) {
        Tip tip = (Tip) obj;
        Tip tip2 = (Tip) obj2;
        // Two tips count as the same content whenever their item IDs match. Their other fields are
        // not compared.
        return Objects.equals(Long.valueOf(tip.getItemId()), Long.valueOf(tip2.getItemId()));
    }

    @Override
    public final void bindItem(BaseListAdapter.BindableViewHolder bindableViewHolder, int i10) {
        bindTipItem((TipBaseViewHolder) bindableViewHolder, i10);
    }

    public final void bindTipItem(TipBaseViewHolder tipBaseViewHolder, int i10) {
        super.bindItem(tipBaseViewHolder, i10);
        Tip tip = getItem(i10);
        // True only for TipViewHolder rows, so toggle rows get no checked state.
        if (tipBaseViewHolder.getClass().isAssignableFrom(TipViewHolder.class)) {
            boolean z10 = false;
            // A row is checked when a selection exists and its tip's ID equals selectedItemId. For
            // example, after tapping the tip with ID 42, each row whose tip has ID 42 is checked
            // on the next rebind and every other row is unchecked.
            if (this.selectedItemId != -1 && tip != null && this.selectedItemId == tip.getItemId()) {
                z10 = true;
            }
            ((CheckableConstraintLayout) ((TipViewHolder) tipBaseViewHolder).binding.image).setChecked(z10);
        }
    }

    @Override
    public final Tip getItem(int i10) {
        // In collapsible mode, position 4 holds the toggle and has no tip.
        if (i10 == 4 && this.collapsible) {
            return null;
        }
        // Positions after the toggle step back one. With 8 tips expanded, position 5 maps to tip
        // index 4 and position 8 maps to index 7.
        return (Tip) super.getItem(this.collapsible && i10 > 4 ? i10 - 1 : i10);
    }

    @Override
    public final int getItemCount() {
        if (!this.collapsible) {
            return super.getItemCount();
        }
        if (!this.expanded) {
            // Collapsed, the list shows at most four tips plus the toggle row. For example, 8 tips
            // give 4 + 1 = 5 rows.
            return Math.min(4, super.getItemCount()) + 1;
        }
        int itemCount = super.getItemCount();
        // Expanded, the list shows every tip plus the toggle row, so 8 tips give 9 rows. The
        // branch without the extra row covers base counts of five or fewer.
        return itemCount > 5 ? itemCount + 1 : itemCount;
    }

    @Override
    public final long getItemId(int i10) {
        return getItem(i10).getItemId();
    }

    @Override
    public final int getItemViewType(int i10) {
        // View type 1 is the toggle and 0 is a tip. onCreateViewHolder inflates the matching
        // layout for each.
        return (i10 == 4 && this.collapsible) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        bindTipItem((TipBaseViewHolder) viewHolder, i10);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i10) {
        if (i10 == 0) {
            return new TipViewHolder(android.view.LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_order_tip, recyclerView, false), this.selectionListener);
        }
        return new ToggleViewHolder(android.view.LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_order_tip_toggle, recyclerView, false), this.toggleListener);
    }

    @Override
    public final void submitList(List list) {
        // Set before the base submit, so counts and positions read afterwards use the new mode.
        // For example, 6 tips make the list collapsible and 5 do not.
        this.collapsible = !CollectionUtils.isNullOrEmpty(list) && list.size() > 5;
        super.submitList(list);
    }

    public interface TipSelectionListener {
    }

    /** The merged tip-selection listener (o0_2 kind 7) until it compiles: a tap moves this adapter's selection. */
    public static final class AdapterSelection implements TipSelectionListener {
        /**
         * The adapter whose selectedItemId a tip tap updates. TipViewHolder reaches it by casting
         * its listener to this class.
         */
        public final TipsAdapter adapter;

        public AdapterSelection(TipsAdapter adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * The toggle's kind (4) of the merged vm.order.OrderReviewCallbacks until that class compiles:
     * the toggle opens or closes this adapter's list.
     */
    public static final class OrderReviewCallbacks implements ToggleListener {
        /**
         * The adapter whose expanded flag the toggle sets. ToggleViewHolder reaches it through
         * this field.
         */
        public final TipsAdapter target;
        /**
         * Stored as given; TipsAdapter passes 4.
         */
        public final int mode;

        public OrderReviewCallbacks(TipsAdapter adapter, int mode) {
            this.target = adapter;
            this.mode = mode;
        }
    }
}
