package cz.ixlatia.app.ui.pickup.list;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.notifications.TaskRunner;

import java.util.HashMap;
import java.util.List;

import app.map.pickup.MapItem;

import kotlin.Unit;

public final class PickupListPresenter {

    public final Function1<List<? extends MapItem>, Unit> onItemsChanged;

    public final Handler handler;

    public final HashMap pendingItems;

    public final TaskRunner refreshTask;

    public PickupListPresenter(ClassifierContext context, RecyclerView recyclerView, Function1<List<? extends MapItem>, Unit> onItemsChanged) {
        super();
        this.onItemsChanged = onItemsChanged;
        // The handler uses the main looper, so the delayed refreshTask runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        pendingItems = new HashMap<>();
        refreshTask = new TaskRunner(this, 3);
        // This assignment replaces any listener already on the context, so only the latest
        // presenter receives item changes.
        context.itemChangeListener = new PickupItemListener(this);
        recyclerView.h(new PickupScrollListener(this));
    }
}
