/*
 * Reads the "goodsTotal" price from an OrderReview's calculation section, giving null when that
 * section is null.
 */
package cz.ixlatia.app.vm.order;

import app.checkout.model.CalculationSection;
import app.checkout.model.OrderReview;

public final class GoodsTotalMapper implements kotlin.jvm.functions.Function1 {
    public GoodsTotalMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        CalculationSection calculation = ((OrderReview) value).getCalculationSection();
        return calculation != null ? calculation.priceFor("goodsTotal") : null;
    }
}
