/*
 * Rx Action whose run only writes a debug message through Timber.
 */
package cz.ixlatia.framework.repositories;

public final class ProductPricesCallback implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        timber.log.Timber.Forest.d("product prices fetching completed");
    }
}
