/*
 * Rx Action that, when run, only writes a fixed completion message to the logger.
 */
package cz.ixlatia.app.repositories.impl;

import io.reactivex.functions.Action;
import logging.Logger;

public final class ProductBasesFetchedLogger implements Action {
    @Override
    public final void run() {
        Logger.INSTANCE.log("product bases fetching completed");
    }
}
