/*
 * Exposes the user as a ForwardingLiveData wrapping an Optional of a Resource of User, for
 * observers to watch.
 */
package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;
import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.User;

public interface UserSource {
    ForwardingLiveData<Optional<Resource<User>>> getUser();
}
