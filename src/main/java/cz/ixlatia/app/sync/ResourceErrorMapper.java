/*
 * Function whose kind picks the mapping. Kind 0 turns any error into false, kind 1 turns an error
 * into an error Resource that carries its message, and other kinds pass an Optional to peekOr.
 */
package cz.ixlatia.app.sync;

import cz.ixlatia.app.vm.order.GoodsTotalMapper;
import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.common.Resource;
import io.reactivex.Flowable;

public final class ResourceErrorMapper implements io.reactivex.functions.Function {

    public final int kind;

    public ResourceErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                final Throwable t = (Throwable) value;
                return false;
            }
            case 1: {
                final Throwable error = (Throwable) value;
                return Resource.error(kotlin.Unit.INSTANCE, error.getMessage());
            }

            default:
                final Optional optional = (Optional) value;
                // The fallback Flowable emits a single processing Resource with null data, and
                // GoodsTotalMapper is supplied alongside it.
                return optional.peekOr(Flowable.just(Resource.processing(null)), new GoodsTotalMapper());
        }

    }
}
