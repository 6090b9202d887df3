/*
 * Wraps a single HomepageLocalSource in a public final field assigned by the constructor.
 */
package cz.ixlatia.app.usecases.homepage;

import cz.ixlatia.domain.source.HomepageLocalSource;

public final class HomepageLocalSourceCarrier {
    public final HomepageLocalSource localSource;

    public HomepageLocalSourceCarrier(HomepageLocalSource homepageLocalSource) {
        this.localSource = homepageLocalSource;
    }
}
