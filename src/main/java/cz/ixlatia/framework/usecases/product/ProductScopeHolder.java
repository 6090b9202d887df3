/*
 * Keeps the product and user-data repositories together with a coroutine scope of its own. The
 * constructor creates a fresh Job with no parent and builds the scope from that job plus the
 * context supplied by ContextSource.
 */
package cz.ixlatia.framework.usecases.product;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ProductRepository;
import cz.ixlatia.framework.repositories.ProductUserDataRepository;

public final class ProductScopeHolder {
    public final ProductRepository productRepository;
    public final ProductUserDataRepository productUserDataRepository;
    public final kotlinx.coroutines.CompletableJob job;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ProductScopeHolder(ProductRepository productRepository, ProductUserDataRepository productUserDataRepository, ContextSource contextSource) {
        this.productRepository = productRepository;
        this.productUserDataRepository = productUserDataRepository;
        // Since the scope's context contains this job, cancelling job cancels every coroutine
        // launched in scope.
        kotlinx.coroutines.CompletableJob newJob = kotlinx.coroutines.JobKt.Job(null);
        this.job = newJob;
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(newJob.plus(contextSource.getContext()));
    }
}
