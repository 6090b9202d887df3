/*
 * Holds a MealVoucherRepository and a ContextSource as public final fields, assigned once in the
 * constructor. No method here acts on them.
 */
package cz.ixlatia.framework.usecases.mealVouchers;

import app.coroutine.context.ContextSource;
import cz.ixlatia.framework.repositories.MealVoucherRepository;

public final class MealVoucherCanceller {

    public final MealVoucherRepository repository;
    public final ContextSource dispatchers;

    public MealVoucherCanceller(MealVoucherRepository repository, ContextSource dispatchers) {
        this.repository = repository;
        this.dispatchers = dispatchers;
    }
}
