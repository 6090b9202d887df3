/*
 * Gathers three homepage collaborators into public final fields: the app-level HomepageRepository,
 * the domain HomepageDataRepository and a ProductRepositoryHolder, which is stored under the name
 * productUseCase. The constructor assigns them in argument order and does nothing else.
 */
package cz.ixlatia.app.usecases.homepage;

import cz.ixlatia.app.repositories.HomepageRepository;
import cz.ixlatia.domain.repository.HomepageDataRepository;
import cz.ixlatia.framework.usecases.product.ProductRepositoryHolder;

public final class HomepageDataDependencies {
    public final HomepageRepository repository;
    public final HomepageDataRepository homepageDataRepository;
    public final ProductRepositoryHolder productUseCase;

    public HomepageDataDependencies(HomepageRepository homepageRepository, HomepageDataRepository homepageDataRepository2, ProductRepositoryHolder productRepositoryHolder) {
        this.repository = homepageRepository;
        this.homepageDataRepository = homepageDataRepository2;
        this.productUseCase = productRepositoryHolder;
    }
}
