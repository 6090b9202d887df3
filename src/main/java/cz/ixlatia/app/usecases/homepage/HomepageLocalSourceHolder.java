/*
 * Holds one HomepageLocalSource reference, fixed at construction and exposed as a public final
 * field.
 */
package cz.ixlatia.app.usecases.homepage;

import cz.ixlatia.domain.source.HomepageLocalSource;

public final class HomepageLocalSourceHolder {
    public final HomepageLocalSource localSource;

    public HomepageLocalSourceHolder(HomepageLocalSource homepageLocalSource) {
        this.localSource = homepageLocalSource;
    }
}
