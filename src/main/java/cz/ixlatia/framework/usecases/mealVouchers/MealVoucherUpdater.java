/*
 * Stores a MealVoucherRepository and a ContextSource in public final fields assigned by the
 * constructor. No method here reads either field.
 */
package cz.ixlatia.framework.usecases.mealVouchers;

import app.coroutine.context.ContextSource;
import cz.ixlatia.framework.repositories.MealVoucherRepository;

public final class MealVoucherUpdater {

    public final MealVoucherRepository repository;
    public final ContextSource dispatchers;

    public MealVoucherUpdater(MealVoucherRepository repository, ContextSource dispatchers) {
        this.repository = repository;
        this.dispatchers = dispatchers;
    }
}
