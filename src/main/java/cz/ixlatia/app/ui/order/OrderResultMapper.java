/*
 * Maps a result to a value chosen by the type given at construction. Type 0 turns any Throwable
 * into Boolean.TRUE, and every other type turns a List into a Resource.Success holding
 * Boolean.FALSE, whatever the input contains.
 */
package cz.ixlatia.app.ui.order;

import cz.ixlatia.domain.common.Resource;

import functions.Mapper;

import java.util.List;

public final class OrderResultMapper implements Mapper {
    public final int type;

    public OrderResultMapper(int i10) {
        this.type = i10;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Throwable throwable = (Throwable) obj;
                return Boolean.TRUE;
            default:
                List list = (List) obj;
                return new Resource.Success<>(Boolean.FALSE);
        }
    }
}
