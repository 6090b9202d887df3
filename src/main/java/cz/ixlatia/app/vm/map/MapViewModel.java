package cz.ixlatia.app.vm.map;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.repositories.DeliveryTimesCache;

/**
 * View model that keeps the given pickup point repository (DeliveryTimesCache) in a public final field.
 */
public final class MapViewModel extends ViewModel {
    public final DeliveryTimesCache repository;

    public MapViewModel(final DeliveryTimesCache repository) {
        this.repository = repository;
    }
}
