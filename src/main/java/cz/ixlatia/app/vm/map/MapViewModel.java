package cz.ixlatia.app.vm.map;

import androidx.lifecycle.h1_2;

import cz.ixlatia.app.repositories.PickupPointRepository;

/**
 * View model that keeps the given PickupPointRepository in a public final field.
 */
public final class MapViewModel extends h1_2 {
    public final PickupPointRepository repository;

    public MapViewModel(final PickupPointRepository repository) {
        this.repository = repository;
    }
}
