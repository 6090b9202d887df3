/*
 * Keeps a MealVoucherRepository and a ContextSource as public final fields, both set once by the
 * constructor, with no methods that use them.
 */
package cz.ixlatia.framework.usecases.mealVouchers;

import app.coroutine.context.ContextSource;
import cz.ixlatia.framework.repositories.MealVoucherRepository;

public final class MealVoucherFetcher {

    public final MealVoucherRepository repository;
    public final ContextSource dispatchers;

    public MealVoucherFetcher(MealVoucherRepository repository, ContextSource dispatchers) {
        this.repository = repository;
        this.dispatchers = dispatchers;
    }
}
