package cz.ixlatia.app.repositories;

public interface ProductByCodeRepository {
    /**
     * Looks up one product by its code string.
     */
    io.reactivex.internal.operators.flowable.c_2 observeByCode(String code);
}
