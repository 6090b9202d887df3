package cz.ixlatia.app.ui.profile;

import androidx.lifecycle.LiveData;
import cz.ixlatia.domain.common.Optional;
import placeholders.PlaceholdersState;

/**
 * Provides the placeholder texts for the profile's credits row.
 */
public interface PlaceholderSource {
    LiveData<Optional<PlaceholdersState>> getPlaceholdersState();
}
