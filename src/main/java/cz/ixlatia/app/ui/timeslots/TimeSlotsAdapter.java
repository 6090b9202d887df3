/*
 * Shows time slots as a list of hour groups: one SlotGroupViewHolder per SlotGroup, each with a
 * nested TimeslotListItemAdapter for its sub-slots. The adapter only stores the display flags, the
 * click listener, the callback and a shared LiveData of the selected slot, and hands them to every
 * holder it creates. Each holder wraps the listeners in its own SlotGroupCallbacks and binds the
 * group through TimeSlotViewsKt.bindTimeSlotGroup. It observes the selected-slot LiveData only
 * while its view is attached.
 */
package cz.ixlatia.app.ui.timeslots;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.app.ui.common.ItemClickListener;
import cz.ixlatia.app.ui.order.TimeSlotClickListener;
import cz.ixlatia.app.ui.timeslots.holder.TimeSlotViewsKt;
import cz.ixlatia.domain.model.slots.SlotGroup;
import cz.ixlatia.domain.model.slots.TimeSlot;
import cz.ixlatia.framework.base.BaseListAdapter;

import app.ui.binding4.HourSlotBinding;

import app.order.options.SelectedTimeSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Deprecated
public final class TimeSlotsAdapter extends BaseListAdapter {

    public final TimeSlotsAdapterCallback callback;
    public final boolean isInteractive;
    public final boolean isLocked;
    public final boolean isPrimary;
    public final boolean isSelectable;
    public final ItemClickListener<TimeSlot> slotListener;
    public final LiveData<SelectedTimeSlot> slotsData;

    /**
     * Binds one SlotGroup: the hour card and the nested sub-slot list. currentGroup is null until
     * the first bind, and the card click listener reads it at click time, so a click before any
     * bind would throw NullPointerException.
     */
    @Deprecated
    public static final class SlotGroupViewHolder extends BaseListAdapter.BindableViewHolder {
        public final HourSlotBinding binding;
        public final LiveData<SelectedTimeSlot> data;
        public SlotGroup currentGroup;
        public final SlotGroupCallbacks callbacks;
        public final boolean isInteractive;
        public final boolean isLocked;
        public final boolean isPrimary;
        public final boolean isSelectable;
        public final TimeslotListItemAdapter slotAdapter;
        /**
         * Created once per holder and reused across attaches, so removeObserver on detach removes
         * exactly the instance that observeForever added.
         */
        public final SlotGroupSelectionObserver observer = new SlotGroupSelectionObserver(this);

        public SlotGroupViewHolder(HourSlotBinding binding, LiveData<SelectedTimeSlot> data, boolean isSelectable, boolean isInteractive, boolean isPrimary, boolean isLocked, ItemClickListener<TimeSlot> slotListener, TimeSlotsAdapterCallback callback) {
            super(binding.root);
            this.binding = binding;
            this.data = data;
            this.isSelectable = isSelectable;
            this.isInteractive = isInteractive;
            this.isPrimary = isPrimary;
            this.isLocked = isLocked;
            this.callbacks = new SlotGroupCallbacks(callback, slotListener);
            this.binding.hourSlot.card.setOnClickListener(v -> this.callbacks.onSlotClick(this.currentGroup.getHourSlot()));
            // Each holder gets its own pool, so nested sub-slot views are not shared between hour
            // groups.
            RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
            this.slotAdapter = new TimeslotListItemAdapter(
                this.callbacks,
                pool,
                3
            );
            this.binding.timeSlotsList.setAdapter(this.slotAdapter);
        }

        @Override
        public void onViewAttached() {
            // observeForever is not tied to a lifecycle. The matching removal in onViewDetached is
            // what stops updates reaching a holder whose view is off screen.
            this.data.observeForever(this.observer);
        }

        @Override
        public void onViewDetached() {
            this.data.removeObserver(this.observer);
        }

        @Override
        public void bind(Object data, int position, Parcelable payload) {
            this.currentGroup = (SlotGroup) data;
            // Sub-slots are selectable only when the adapter is both interactive and selectable.
            // The LiveData's current value is passed as it stands and may be null when no value
            // has been set.
            TimeslotListItem.SlotItem.GroupSlotItem item = new TimeslotListItem.SlotItem.GroupSlotItem(this.currentGroup,
                    isInteractive && isSelectable, isPrimary, isLocked, this.data.getValue()
            );
            TimeSlotViewsKt.bindTimeSlotGroup(this.binding,
                    getViewContext(),
                    callbacks,
                    item,
                    3
            );

            List subSlots = item.getSubSlots();
            // With no sub-slots the nested list is hidden. The empty list is still submitted, so
            // the nested adapter drops rows left from a group previously bound to this holder.
            binding.timeSlotsList.setVisibility(subSlots.size() > 0 ? View.VISIBLE : View.GONE);
            slotAdapter.submitList(subSlots);
        }
    }

    public interface TimeSlotsAdapterCallback {

    }


    public TimeSlotsAdapter(LiveData<SelectedTimeSlot> slotsData, boolean isSelectable, boolean isInteractive, boolean isPrimary, boolean isLocked, TimeSlotClickListener slotListener, TimeSlotsAdapterCallback callback) {
        this.slotListener = slotListener;
        this.slotsData = slotsData;
        this.isSelectable = isSelectable;
        this.isLocked = isLocked;
        this.isInteractive = isInteractive;
        this.isPrimary = isPrimary;
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        // Uses the group's own id rather than its position, so a group keeps its id when the list
        // is reordered.
        return ((SlotGroup) getItem(position)).getItemId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // Every holder gets the same slotsData instance and the same listener objects. Only the
        // binding, the SlotGroupCallbacks and the nested adapter are created per holder.
        return new SlotGroupViewHolder(
                HourSlotBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView),
                this.slotsData,
                this.isSelectable,
                this.isInteractive,
                this.isPrimary,
                this.isLocked,
                this.slotListener,
                this.callback
        );
    }

    @Override
    public boolean areContentsSame(Object o1, Object o2) {
        // Contents are compared by the groups' equality, so a group whose sub-slots or
        // availability change is rebound.
        return Objects.equals(o1, o2);
    }

    /** The order review's slot editor: the selected day's hour groups become the list. */
    public void showSlots(List<SlotGroup> groups) {
        submitList(groups);
    }
}
