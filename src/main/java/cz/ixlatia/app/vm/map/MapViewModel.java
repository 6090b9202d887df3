package cz.ixlatia.app.vm.map;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.repositories.PickupPointRepository;

/**
 * View model that keeps the given PickupPointRepository in a public final field.
 */
public final class MapViewModel extends ViewModel {
    public final PickupPointRepository repository;

    public MapViewModel(final PickupPointRepository repository) {
        this.repository = repository;
    }
}
