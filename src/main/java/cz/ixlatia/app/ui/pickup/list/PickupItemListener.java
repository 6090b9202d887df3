package cz.ixlatia.app.ui.pickup.list;

import android.os.Handler;

import app.map.pickup.PickupPlaceData;

/**
 * Keeps the presenter's pendingItems in step with the places. Detached places are held by id and
 * attached ones are dropped.
 */
public final class PickupItemListener implements PickupListAdapter.PlaceAttachListener {

    public final PickupListPresenter presenter;

    public PickupItemListener(PickupListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onPlaceAttached(PickupPlaceData place) {
        PickupListPresenter presenter = this.presenter;
        presenter.pendingItems.remove(place.getId());
        Handler handler = presenter.handler;
        // Restart the delayed refresh so that bursts of changes are handled once.
        handler.removeCallbacksAndMessages(null);
        // The refresh runs 400 ms after the last change. Any attach or detach within that window
        // pushes it back again.
        handler.postDelayed(presenter.refreshTask, 400L);
    }

    @Override
    public final void onPlaceDetached(PickupPlaceData place) {
        PickupListPresenter presenter = this.presenter;
        presenter.pendingItems.put(place.getId(), place);
        Handler handler = presenter.handler;
        // Restart the delayed refresh so that bursts of changes are handled once.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(presenter.refreshTask, 400L);
    }
}
