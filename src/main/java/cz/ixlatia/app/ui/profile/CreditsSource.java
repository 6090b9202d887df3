package cz.ixlatia.app.ui.profile;

import androidx.lifecycle.LiveData;
import cz.ixlatia.app.vm.profile.Credits;
import cz.ixlatia.domain.common.Resource;

/**
 * Provides the user's credits for the profile's credits row.
 */
public interface CreditsSource {
    LiveData<Resource<Credits>> getCredits();
}
