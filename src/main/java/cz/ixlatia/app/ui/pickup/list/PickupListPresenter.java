/*
 * Collects places that the adapter reports as detached into pendingItems and removes them again
 * when they are attached. After a 400 ms quiet period it hands onItemsChanged a new list copied
 * from the map's values, on the main looper. Because the list is a copy, later map changes do not
 * alter a list already delivered.
 */
package cz.ixlatia.app.ui.pickup.list;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.map.pickup.MapItem;

import kotlin.Unit;

public final class PickupListPresenter {

    public final Function1<List<? extends MapItem>, Unit> onItemsChanged;

    public final Handler handler;

    public final HashMap<Long, MapItem> pendingItems;

    public final Runnable refreshTask;

    public PickupListPresenter(PickupListAdapter context, RecyclerView recyclerView, Function1<List<? extends MapItem>, Unit> onItemsChanged) {
        super();
        this.onItemsChanged = onItemsChanged;
        handler = new Handler(Looper.getMainLooper());
        pendingItems = new HashMap<>();
        // Hands a snapshot of the pending places to onItemsChanged (the merged TaskRunner, kind 3)
        refreshTask = () -> onItemsChanged.invoke(new ArrayList<>(pendingItems.values()));
        // The listeners are registered last, after handler, pendingItems and refreshTask are set,
        // because PickupItemListener reads all three through this presenter.
        context.setForwarder(new PickupItemListener(this));
        recyclerView.addOnScrollListener(new PickupScrollListener(this));
    }
}
