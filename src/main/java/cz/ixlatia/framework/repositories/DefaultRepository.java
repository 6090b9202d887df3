/*
 * Subclass of AdyenRepositoryBase constructed with a null argument.
 */
package cz.ixlatia.framework.repositories;

public final class DefaultRepository extends AdyenRepositoryBase {
    protected DefaultRepository() {
        super(null);
    }
}
